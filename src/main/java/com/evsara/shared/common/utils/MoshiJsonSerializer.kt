/*
 * Serializes values, lists and maps through adapters built from the shared Moshi instance on each
 * call. List and map adapters come from parameterized types, so the element classes are kept.
 */
package com.evsara.shared.common.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

/** JsonSerializer on the app's Moshi instance. */
class MoshiJsonSerializer @Inject constructor(
    private val moshi: Moshi,
) : JsonSerializer {

    override fun <T> toJson(value: T, clazz: Class<T>): String = moshi.adapter(clazz).toJson(value)

    /** A blank string (what the mappers store for a missing object) reads as null. */
    override fun <T> fromJson(jsonString: String, clazz: Class<T>): T? =
        if (jsonString.isBlank()) null else moshi.adapter(clazz).fromJson(jsonString)

    /**
     * A JSON null reads as an empty list, not null.
     */
    override fun <T> fromJsonList(jsonString: String, clazz: Class<T>): List<T> =
        moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, clazz)).fromJson(jsonString).orEmpty()

    /**
     * A null list is written as "[]".
     */
    override fun <T> toJsonList(list: List<T>?, clazz: Class<T>): String =
        moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, clazz)).toJson(list.orEmpty())

    /**
     * A JSON null reads as an empty map.
     */
    override fun <T, U> fromJsonMap(jsonString: String, keyClazz: Class<T>, valueClazz: Class<U>): Map<T, U> =
        moshi.adapter<Map<T, U>>(Types.newParameterizedType(Map::class.java, keyClazz, valueClazz)).fromJson(jsonString).orEmpty()
}
