package com.evsara.shared.repository.common.utils

import feedmodel.FeedItem
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription

/**
 * Pages through a feed: setArgs starts over from the first page, loadNextPage fetches the next one
 * and publishes everything loaded so far to observePages (the last result is replayed). The first
 * observer of a pager that has published nothing yet triggers the first page. Only the newest result
 * is kept, so a page published while that observer still loads its own never waits for it.
 */
abstract class FeedPager<T> {
    private val pages = MutableSharedFlow<PagedResult<FeedItem>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    abstract suspend fun currentItems(): List<FeedItem>

    abstract suspend fun hasMorePages(): Boolean

    abstract suspend fun setArgs(args: T?)

    protected abstract suspend fun loadPage(): List<FeedItem>

    fun observePages(): Flow<PagedResult<FeedItem>> = pages.onSubscription {
        if (pages.replayCache.isEmpty()) loadNextPage()
    }

    /** Forgets the published result, so the next first observer loads the first page again. */
    protected fun forgetPages() = pages.resetReplayCache()

    suspend fun loadNextPage() {
        val items = loadPage()
        pages.emit(PagedResult(items, hasMorePages()))
    }
}
