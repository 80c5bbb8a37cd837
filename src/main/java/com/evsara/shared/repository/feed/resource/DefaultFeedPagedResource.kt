package com.evsara.shared.repository.feed.resource

import com.evsara.shared.repository.feed.FeedRepository
import di.FeedResourceScope
import feedmodels.FeedItem
import feedmodels.FeedItemFilterInput
import feedmodels.FeedItemsQuery

@FeedResourceScope
class DefaultFeedPagedResource @jj.a_2 constructor(
    private val feedRepository: FeedRepository,
) : BaseFeedPagedResource<FeedItemFilterInput>() {

    /**
     * Separate from the base list that currentItems() returns: this holds response.items from the
     * last fetch, while the base appends response.pageItems.
     */
    var items: List<FeedItem> = emptyList()
        private set

    var args: FeedItemFilterInput? = null
        private set

    override suspend fun fetchItems(): List<FeedItem> {
        val response = feedRepository.reportItem(
            FeedItemsQuery(nextCursor, PAGE_SIZE, args)
        )
        items = response.items
        return response.pageItems
    }

    override fun replaceItem(feedItem: FeedItem) {
        super.replaceItem(feedItem)
        // Repeats the replacement here so both lists show the new item.
        items = items.map { if (it.id == feedItem.id) feedItem else it }
    }

    override suspend fun setArgs(args: FeedItemFilterInput?) {
        this.args = args
        super.setArgs(args)
    }
}
