package com.evsara.shared.repository.payment.resources

import com.evsara.shared.repository.common.cache.CacheDataSource

/** CacheDataSource.getNullableData under the parameter names PaymentResource calls it with. */
internal suspend fun <T> CacheDataSource<T>.getData(apiCall: suspend () -> T?, isCacheExpired: Boolean): T? =
    getNullableData(apiCall, isCacheExpired)
