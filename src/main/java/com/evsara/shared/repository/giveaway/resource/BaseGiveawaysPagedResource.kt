package com.evsara.shared.repository.giveaway.resource

import com.evsara.shared.repository.common.utils.FeedPager
import jd.GetGiveawaysInput
import jd.Giveaway
import jd.SortOption

abstract class BaseGiveawaysPagedResource : FeedPager<
    BaseGiveawaysPagedResource.Key,
    Giveaway
>() {

    data class Key(
        val request: GetGiveawaysInput,
        val reload: Boolean
    )

    private var currentKey: Key? = null
    private var cursor: String? = null
    private var lastId: Int? = null
    private var hasMore = true
    private var giveaways = emptyList<Giveaway>()

    override suspend fun getItems(): List<Giveaway> = giveaways

    override suspend fun hasMorePages(): Boolean = hasMore

    // A new key drops the cursor, last id and loaded items, so the next load starts again from the
    // first page.
    override suspend fun setKey(key: Key) {
        currentKey = key
        cursor = null
        lastId = null
        hasMore = true
        giveaways = emptyList()
    }

    override suspend fun loadPage(): List<Giveaway> {
        val key = currentKey ?: error("Request must be initialized before loading a page")
        val request = key.request.copy(
            cursor = cursor,
            lastId = lastId
        )
        val result = fetchPage(request, key.reload)

        // The next page starts after the last item, keyed by the field the list is sorted on
        cursor = when (request.sortOption) {
            SortOption.DATE_ADDED -> result.lastOrNull()?.dateAdded
            SortOption.TIME_LEFT,
            SortOption.DATE_ENDED -> result.lastOrNull()?.endDate
        }
        lastId = result.lastOrNull()?.id
        // A page shorter than ITEMS_PER_PAGE ends paging, so an exactly full final page of 10
        // costs one extra, empty fetch.
        hasMore = result.size >= ITEMS_PER_PAGE

        // distinctBy keeps the first copy of each id, so overlapping pages never repeat an item.
        giveaways = (giveaways + result).distinctBy { it.id }
        return giveaways
    }

    protected abstract suspend fun fetchPage(request: GetGiveawaysInput, reload: Boolean): List<Giveaway>

    private companion object {
        const val ITEMS_PER_PAGE = 10
    }
}
