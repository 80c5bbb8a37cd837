package app.json

import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

/** Converts JSON values nested inside JSONObject/JSONArray into native Java types (e.g. Map, List). */
private fun fromJsonValue(value: Any?): Any? {
    return when {
        value is JSONObject -> value.toMap()
        value is JSONArray -> value.toList()
        // Numbers that arrive as BigDecimal become Double, so digits beyond double precision are
        // lost.
        value is BigDecimal -> value.toDouble()
        // The JSONObject.NULL sentinel becomes Kotlin null, so callers never see the sentinel.
        value == JSONObject.NULL -> null
        else -> value
    }
}

/** Converts Kotlin/Java Map and List instances back into JSONObject/JSONArray (other values are returned unchanged). */
private fun fromJsonContainer(value: Any?): Any? {
    return when {
        value is Map<*, *> -> value.toJsonObject()
        value is List<*> -> value.toJsonArray()
        else -> value
    }
}

/** Converts a List (including nested Maps/Lists) into a JSONArray. */
fun List<*>?.toJsonArray(): JSONArray? {
    // A null receiver gives null, not an empty array.
    if (this == null) return null
    val array = JSONArray()
    for (value in this) {
        array.put(fromJsonContainer(value))
    }
    return array
}

/** Converts a Map (including nested Maps/Lists) into a JSONObject. */
fun Map<*, *>?.toJsonObject(): JSONObject? {
    if (this == null) return null
    val obj = JSONObject()
    for ((keyAny, value) in this) {
        // Entries whose key is not a String are skipped without error, because JSON object keys
        // must be strings.
        val key = keyAny as? String ?: continue
        obj.put(key, fromJsonContainer(value))
    }
    return obj
}

/** Converts a JSONArray (including nested objects/arrays) into a List. */
fun JSONArray.toList(): List<Any?> {
    val result = mutableListOf<Any?>()
    for (i in 0 until length()) {
        val value = fromJsonValue(get(i))
        result.add(value)
    }
    return result
}

/** Converts a JSONObject (including nested objects/arrays) into a Map<String, Any?>. */
fun JSONObject.toMap(): Map<String, Any?> {
    // A linked map keeps the order in which keys() yields the keys.
    val map = linkedMapOf<String, Any?>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        map[key] = fromJsonValue(get(key))
    }
    return map
}

/** Converts a JSONObject whose values are objects into Map<String, Map<String, Any?>>. */
fun JSONObject.toNestedMap(): Map<String, Map<String, Any?>> {
    val map = linkedMapOf<String, Map<String, Any?>>()
    val iterator = keys()
    while (iterator.hasNext()) {
        val key = iterator.next()
        val value = get(key)
        // A value that is not an object becomes an empty map rather than an error, so the key is
        // never dropped.
        map[key] = if (value is JSONObject) value.toMap() else emptyMap()
    }
    return map
}
