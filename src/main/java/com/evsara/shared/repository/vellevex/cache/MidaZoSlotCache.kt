/*
 * Caches tee-time details in BaseDataSource under the details request DTO itself for
 * CacheDuration.SHORT, 300,000 ms.
 */
package com.evsara.shared.repository.vellevex.cache

import app.midazo.api.MidaZoApi
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.midazo.dto.GetMidaZoDetailsRequestDto
import com.evsara.shared.networkservice.api.midazo.dto.MidaZoDetailsDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.BaseDataSource
import com.evsara.shared.repository.common.cache.CacheDuration

/** Tee-time details per details request. */
class MidaZoSlotCache(
    private val midaZoApi: MidaZoApi,
    dateUtils: DateTimeUtils,
) : BaseDataSource<GetMidaZoDetailsRequestDto, MidaZoDetailsDto>(dateUtils, CacheDuration.SHORT) {

    /**
     * The request DTO is passed to the API unchanged. unwrap throws on failure, and then nothing
     * is cached for that request.
     */
    override suspend fun requestData(item: GetMidaZoDetailsRequestDto): MidaZoDetailsDto =
        midaZoApi.getMidaZoDetails(item).unwrap()
}
