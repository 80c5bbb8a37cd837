package hosts

/**
 * Who hosts an item (a giveaway, a store order): a facility, an aggregator or a generic feed.
 * value is the type id the backend sends.
 */
enum class HostType(val value: Int) {
    FACILITY(1),
    AGGREGATOR(2),
    FEED(3);

    companion object {
        /**
         * Null or unknown ids give null.
         */
        fun fromValue(value: Int?): HostType? = entries.find { it.value == value }
    }
}
