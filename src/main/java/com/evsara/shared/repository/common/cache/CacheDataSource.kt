package com.evsara.shared.repository.common.cache

import com.evsara.shared.common.utils.DateTimeUtils
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the last value a call returned, with the time it was fetched. The call runs again once the
 * value is older than [cachePeriod], or when a refresh is forced.
 */
class CacheDataSource<T>(
    private val dateUtils: DateTimeUtils,
    private val cachePeriod: CacheDuration,
) {
    private val mutex = Mutex()
    private var value: T? = null
    private var fetchedAt: Long = 0L

    fun currentValue(): T? = value

    fun clear() {
        value = null
        fetchedAt = 0L
    }

    private fun isExpired() = value == null || dateUtils.currentEpochMillis() - fetchedAt > cachePeriod.millis

    suspend fun getData(nullableCall: suspend () -> T, forceRefresh: Boolean = false): T = mutex.withLock {
        val cached = value
        if (!forceRefresh && cached != null && !isExpired()) return cached
        nullableCall().also { store(it) }
    }

    /** Like getData, but a null answer is returned without replacing the cached value. */
    suspend fun getNullableData(nullableCall: suspend () -> T?, forceRefresh: Boolean = false): T? = mutex.withLock {
        val cached = value
        if (!forceRefresh && cached != null && !isExpired()) return cached
        nullableCall()?.also { store(it) }
    }

    private fun store(data: T) {
        value = data
        fetchedAt = dateUtils.currentEpochMillis()
    }
}
