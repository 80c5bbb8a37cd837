/*
 * Wraps a mutable map of event properties whose put returns the same instance, so calls chain.
 */
package analytics

data class AnalyticsProperties(
    val map: MutableMap<String, Any> = mutableMapOf()
) {
    /**
     * Incoming keys overwrite existing ones.
     */
    fun putAll(newProperties: AnalyticsProperties) {
        newProperties.map
            .forEach { (key, value) ->
                put(key, value)
            }
    }

    fun put(key: String, value: Any) = apply {
        map[key] = value
    }

    fun addProperty(property: AnalyticsScreen) = put(property.key, property.value)
}
