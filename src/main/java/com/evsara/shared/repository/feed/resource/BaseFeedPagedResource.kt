package com.evsara.shared.repository.feed.resource

import com.evsara.shared.repository.common.utils.FeedPager
import feedmodel.FeedItem

abstract class BaseFeedPagedResource<T> : FeedPager<T>() {
    companion object {
        const val PAGE_SIZE = 20
    }

    protected var nextCursor: Long? = null

    private var items: List<FeedItem> = emptyList()

    private var hasMore: Boolean = true

    override suspend fun currentItems(): List<FeedItem> = items

    override suspend fun hasMorePages(): Boolean = hasMore

    /**
     * Ignores args and clears the paging state, so the next loadPage starts from the first page.
     */
    override suspend fun setArgs(args: T?) {
        nextCursor = null
        hasMore = true
        items = emptyList()
    }

    override suspend fun loadPage(): List<FeedItem> {
        val newItems = fetchItems()
        // The cursor is the creation time of the page's last (oldest) item, so an empty page sets
        // it back to null.
        nextCursor = newItems.lastOrNull()?.header?.createdAt
        // A short page means there is nothing more to load
        hasMore = newItems.size >= PAGE_SIZE

        // Append the new page, keeping only the first item for each id
        items = (items + newItems).distinctBy { it.id }
        // Returns the whole accumulated list, not only the new page.
        return items
    }

    abstract suspend fun fetchItems(): List<FeedItem>

    fun removeItemById(id: Int) {
        items = items.filterNot { it.id == id }
    }

    open fun replaceItem(feedItem: FeedItem) {
        items = items.map { if (it.id == feedItem.id) feedItem else it }
    }

    /**
     * Cursor and hasMore are left unchanged.
     */
    fun updateItems(feedItems: List<FeedItem>) {
        items = feedItems
    }
}
