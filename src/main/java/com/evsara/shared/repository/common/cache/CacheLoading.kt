package com.evsara.shared.repository.common.cache

/** The cached value, or what fetch returns when there is none, it expired or refresh is set. */
suspend fun <T> CacheDataSource<T>.load(fetch: suspend () -> T, refresh: Boolean = false): T =
    getData(fetch, refresh)

/** Like load, with shouldFetch forcing the call. */
suspend fun <T> CacheDataSource<T>.getOrFetch(fetch: suspend () -> T, shouldFetch: Boolean = false): T =
    getData(fetch, shouldFetch)
