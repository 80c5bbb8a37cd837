/*
 * Wraps one page of feed comments as a single list.
 */
package feedmodel

data class CommentsPage(
    val comments: List<FeedComment>,
)
