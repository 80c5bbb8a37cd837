/*
 * Pages a filtered feed. Each fetch sends the base class's cursor, PAGE_SIZE and the current
 * filter to FeedRepository.reportItem. The response's pinned items go into this class's own items
 * list, and its regular items go to the base class to be appended. The pinned list is overwritten
 * on every fetch rather than accumulated.
 */
package com.evsara.shared.repository.feed.resource

import com.evsara.shared.repository.feed.FeedRepository
import dagger.hilt.android.scopes.ActivityRetainedScoped
import feedmodel.FeedItem
import feedmodel.FeedItemFilterInput
import feedmodel.FeedItemsQuery
import javax.inject.Inject

@ActivityRetainedScoped
class DefaultFeedPagedResource @Inject constructor(
    private val feedRepository: FeedRepository,
) : BaseFeedPagedResource<FeedItemFilterInput>() {

    /**
     * Separate from the base list that currentItems() returns: this holds the pinned items of the
     * last fetch, while the base appends response.items.
     */
    var items: List<FeedItem> = emptyList()
        private set

    var args: FeedItemFilterInput? = null
        private set

    override suspend fun fetchItems(): List<FeedItem> {
        val response = feedRepository.reportItem(
            FeedItemsQuery(nextCursor, PAGE_SIZE, args)
        )
        items = response.pinnedItems
        return response.items
    }

    override fun replaceItem(feedItem: FeedItem) {
        super.replaceItem(feedItem)
        // Applies the same replacement to the pinned list, so both lists hold the new version.
        items = items.map { if (it.id == feedItem.id) feedItem else it }
    }

    /**
     * A null filter is accepted and sent unchanged in the next FeedItemsQuery.
     */
    override suspend fun setArgs(args: FeedItemFilterInput?) {
        this.args = args
        super.setArgs(args)
    }
}
