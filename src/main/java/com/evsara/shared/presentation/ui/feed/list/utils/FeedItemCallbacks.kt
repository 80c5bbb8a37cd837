/*
 * Declares the hooks a feed list calls on its host: gesture events have empty defaults, while
 * commenting, share-text resolution and user lookup are abstract suspend functions each
 * implementer must supply.
 */
package com.evsara.shared.presentation.ui.feed.list.utils

import feedmodel.FeedItem
import share.FeedShareData
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData

interface FeedItemCallbacks {
    // Item events are optional; implementations override only the ones they handle.
    fun onItemClicked(viewData: FeedItemViewData, feedItem: FeedItem) {}
    fun onItemLongPressed(viewData: FeedItemViewData, feedItem: FeedItem) {}
    fun onItemLiked(viewData: FeedItemViewData, feedItem: FeedItem) {}
    fun onItemShared(viewData: FeedItemViewData, feedItem: FeedItem) {}
    fun onItemDismissed(viewData: FeedItemViewData, feedItem: FeedItem) {}

    /**
     * Unlike the gesture events above, this one receives only the item, without its view data.
     */
    fun onItemRemoved(feedItem: FeedItem) {}

    suspend fun submitComment(feedItem: FeedItem, text: String)

    suspend fun resolveText(shareData: FeedShareData): String

    suspend fun getCurrentUserId(): String?
}
