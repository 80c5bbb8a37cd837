package access

/**
 * Which kind of profile posted or owns a feed item: a facility, an aggregator or a generic feed.
 */
enum class AccessType {
    FACILITY,
    AGGREGATOR,
    GENERIC_FEED,
}
