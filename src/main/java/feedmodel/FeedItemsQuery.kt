package feedmodel

/**
 * A page request of the main feed: items since the given time (null for the newest), at most
 * count of them, of the filter's types only.
 */
data class FeedItemsQuery(
    val since: Long?,
    val count: Int,
    val filter: FeedItemFilterInput?,
)
