/*
 * Pairs a feed post with a buddy status so they travel together.
 */
package feedmodel

import buddy.BuddyStatus

data class FeedItemWithBuddyStatus(
    val item: FeedItem,
    val buddyStatus: BuddyStatus,
)
