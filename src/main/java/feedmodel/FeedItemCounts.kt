package feedmodel

/**
 * The counters the server sends with a feed item.
 */
data class FeedItemCounts(
    val reactions: Int,
    val comments: Int,
    val likes: Int,
)
