package host

/** What the app's content is hosted by: a single facility, an aggregator of facilities or a feed. */
enum class HostType {
    FACILITY,
    AGGREGATOR,
    FEED,
}
