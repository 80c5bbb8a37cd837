/*
 * Builds a giveaway list in memory, one page at a time. loadPage has the subclass fetch the page
 * after the stored cursor and lastId, merges it into the list by id and updates the paging state.
 * loadNextPage then republishes the whole merged list on a one-slot replay flow. setKey must run
 * before any load, or loadPage throws.
 */
package com.evsara.shared.repository.giveaway.resource

import com.evsara.shared.repository.common.utils.FeedPager
import com.evsara.shared.repository.common.utils.PagedResult
import giveaways.GetGiveawaysInput
import giveaways.Giveaway
import giveaways.SortOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription

/**
 * Pages through a giveaway list: setKey starts over, pages() loads the first page for its first
 * collector and then publishes everything loaded so far after each loadNextPage.
 */
abstract class BaseGiveawaysPagedResource {

    data class Key(
        val request: GetGiveawaysInput,
        val reload: Boolean
    )

    private var currentKey: Key? = null
    private var cursor: Long? = null
    private var lastId: Int? = null
    /**
     * Becomes false once a page returns fewer than ITEMS_PER_PAGE items; setKey resets it to true.
     */
    private var hasMore = true
    private var giveaways = emptyList<Giveaway>()
    private val loadedPages = MutableSharedFlow<PagedResult<Giveaway>>(replay = 1)

    suspend fun getItems(): List<Giveaway> = giveaways

    suspend fun hasMorePages(): Boolean = hasMore

    suspend fun canLoadMore(): Boolean = hasMorePages()

    /**
     * The first page loads only while the replay slot is empty, so later subscribers just receive
     * the replayed result.
     */
    fun pages(): Flow<PagedResult<Giveaway>> =
        loadedPages.onSubscription { if (loadedPages.replayCache.isEmpty()) loadNextPage() }

    suspend fun loadNextPage() {
        val items = loadPage()
        loadedPages.emit(PagedResult(items, hasMorePages()))
    }

    suspend fun setKey(key: Key) {
        currentKey = key
        // With the replay slot cleared, the next pages() subscriber starts a fresh first load
        // instead of seeing the previous key's list.
        loadedPages.resetReplayCache()
        cursor = null
        lastId = null
        hasMore = true
        giveaways = emptyList()
    }

    protected suspend fun loadPage(): List<Giveaway> {
        val key = currentKey ?: error("Request must be initialized before loading a page")
        val request = key.request.copy(
            cursor = cursor,
            lastId = lastId
        )
        val result = fetchPage(request, key.reload)

        // The next page starts after the last item, keyed by the field the list is sorted on
        cursor = when (request.sortType) {
            SortOption.DATE_ADDED -> result.lastOrNull()?.dateAdded
            SortOption.TIME_LEFT,
            SortOption.DATE_ENDED -> result.lastOrNull()?.endTime
        }
        lastId = result.lastOrNull()?.id
        // For example, 7 items sets hasMore to false, while 10 keeps it true even when no items
        // remain.
        hasMore = result.size >= ITEMS_PER_PAGE

        // distinctBy keeps the first occurrence, so an id that was already loaded keeps its
        // earlier copy rather than the newly fetched one.
        giveaways = (giveaways + result).distinctBy { it.id }
        return giveaways
    }

    protected abstract suspend fun fetchPage(request: GetGiveawaysInput, reload: Boolean): List<Giveaway>

    private companion object {
        const val ITEMS_PER_PAGE = 10
    }
}
