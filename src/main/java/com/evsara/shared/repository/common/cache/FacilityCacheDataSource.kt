/*
 * Keeps one cache per facility, keyed by the id the FacilityRepository reports at call time, so
 * switching facility reads and fills a different cache. getData and getNullableData find or create
 * the current facility's entry under the map lock, then leave fetching and expiry to that
 * CacheDataSource, passing the facility id to the fetch function.
 */
package com.evsara.shared.repository.common.cache

import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils

class FacilityCacheDataSource<T>(
    private val hostEntityContextProvider: FacilityRepository,
    private val dateUtils: DateTimeUtils,
    private val cachePeriod: CacheDuration,
) {
    // One cache per facility id
    private val entries = mutableMapOf<Int, CacheDataSource<T>>()

    /**
     * The lock keeps two concurrent callers from creating separate caches for the same facility.
     */
    private fun getOrCreateEntry() = synchronized(entries) {
        entries.getOrPut(hostEntityContextProvider.getFacilityId()) { CacheDataSource(dateUtils, cachePeriod) }
    }

    /**
     * Resets the cache so all data is fetched fresh next time [getData] is called.
     */
    fun clear() = synchronized(entries) { entries.clear() }

    /**
     * The id here is a facility id; the result is null both when that facility has no entry and
     * when its entry holds no current value.
     */
    fun getCachedData(id: Int): T? = synchronized(entries) { entries.mapValues { it.value.currentValue() }[id] }

    fun snapshot(): Map<Int, T?> = synchronized(entries) { entries.mapValues { it.value.currentValue() } }

    suspend fun getData(function: suspend (Int) -> T, forceRefresh: Boolean = false): T {
        return getOrCreateEntry().getData(
            nullableCall = { function(hostEntityContextProvider.getFacilityId()) },
            forceRefresh = forceRefresh,
        )
    }

    suspend fun getNullableData(
        function: suspend (Int) -> T?,
        forceRefresh: Boolean = false,
    ): T? = getOrCreateEntry().getNullableData(
        nullableCall = { function(hostEntityContextProvider.getFacilityId()) },
        forceRefresh = forceRefresh,
    )
}
