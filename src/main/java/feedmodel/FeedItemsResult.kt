/*
 * One feed page, with regular and pinned items kept in separate lists.
 */
package feedmodel

data class FeedItemsResult(
    val items: List<FeedItem>,
    val pinnedItems: List<FeedItem>,
)
