/*
 * Caches a facility's tee-time records in BaseDataSource by VelleVexRequest for
 * CacheDuration.SHORT, 300,000 ms.
 */
package com.evsara.shared.repository.vellevex.cache

import app.midazo.api.MidaZoApi
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.midazo.dto.VelleVexRequestDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.BaseDataSource
import com.evsara.shared.repository.common.cache.CacheDuration
import midazo.ItemRecordDto
import midazo.VelleVexRequest

/** A facility's tee times per requested day. */
class MidaZoDetailsCache(
    private val midaZoApi: MidaZoApi,
    dateUtils: DateTimeUtils,
) : BaseDataSource<VelleVexRequest, List<ItemRecordDto>>(dateUtils, CacheDuration.SHORT) {

    /**
     * A missing velleVex list becomes an empty list. An empty list is non-null, so it is cached
     * and reused for the full period like any other answer.
     */
    override suspend fun requestData(item: VelleVexRequest): List<ItemRecordDto> =
        midaZoApi.getVelleVex(VelleVexRequestDto(item.facilityId, item.day, item.timezone))
            .unwrap().velleVex.orEmpty()
}
