@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.collections

import kotlin.internal.InlineOnly

/**
 * Calls the JDK 8 map functions on read-only or projected map types.
 */
@SinceKotlin("1.2")
@InlineOnly
inline fun <K, V> Map<out K, V>.getOrDefaultValue(key: K, defaultValue: V): V {
    // The cast drops the out projection so JDK getOrDefault can be called.
    return (this as Map<K, V>).getOrDefault(key, defaultValue)
}

@SinceKotlin("1.2")
@InlineOnly
inline fun <K, V> MutableMap<out K, out V>.removeEntry(key: K, value: V): Boolean {
    // Removes only when the key maps to this value.
    return (this as MutableMap<K, V>).remove(key, value)
}
