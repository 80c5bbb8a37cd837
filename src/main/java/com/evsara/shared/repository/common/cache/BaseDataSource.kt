package com.evsara.shared.repository.common.cache

import com.evsara.shared.common.utils.DateTimeUtils
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Caches the answers of [requestData] per request key, each with the time it was fetched. A key is
 * requested again once its answer is older than [cachePeriod], or when a refresh is forced.
 */
abstract class BaseDataSource<K, V>(
    private val dateUtils: DateTimeUtils,
    private val cachePeriod: CacheDuration,
) {
    private val mutex = Mutex()
    private val values = LinkedHashMap<K, Pair<V?, Long>>()

    abstract suspend fun requestData(item: K): V?

    /** The cached answer for [request], fetched anew when missing, expired or [forceRefresh]. */
    suspend fun fetch(request: K, forceRefresh: Boolean = false): V = mutex.withLock {
        val cached = synchronized(values) { values[request] }
        if (!forceRefresh && cached?.first != null &&
            dateUtils.currentEpochMillis() - cached.second <= cachePeriod.millis
        ) return cached.first as V
        val data = requestData(request) ?: throw IllegalStateException("No data for $request")
        synchronized(values) { values[request] = data to dateUtils.currentEpochMillis() }
        data
    }

    /** A copy of the cached answers by key, expired ones included. */
    fun snapshot(): Map<K, V?> = synchronized(values) { values.mapValues { it.value.first } }

    fun clear() {
        synchronized(values) { values.clear() }
    }

    // fetch and snapshot under the names the giveaway repository calls them.
    suspend fun get(request: K, forceRefresh: Boolean = false): V = fetch(request, forceRefresh)

    fun cachedResults(): Map<K, V?> = snapshot()
}
