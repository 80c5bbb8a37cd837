/*
 * Caches promoted tee times in BaseDataSource by VelleVexRequest for CacheDuration.SHORT, 300,000
 * ms. Each request key has its own entry. Unlike the other caches, it checks the API result itself
 * instead of calling unwrap.
 */
package com.evsara.shared.repository.vellevex.cache

import app.midazo.api.MidaZoApi
import com.evsara.shared.common.models.exceptions.ApiException
import com.evsara.shared.common.models.exceptions.NetworkConnectionException
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.midazo.dto.VelleVexRequestDto
import com.evsara.shared.networkservice.common.models.ApiResultPair
import com.evsara.shared.repository.common.cache.BaseDataSource
import com.evsara.shared.repository.common.cache.CacheDuration
import midazo.PromotedVelleVex
import midazo.VelleVexRequest

/** A facility's promoted tee times per request. An error body becomes an ApiException with its code. */
class MidaZoCache(
    private val midaZoApi: MidaZoApi,
    dateUtils: DateTimeUtils,
) : BaseDataSource<VelleVexRequest, PromotedVelleVex>(dateUtils, CacheDuration.SHORT) {

    /**
     * Only facilityId, day and timezone go into the request DTO. On success, missing courses or
     * velleVex lists become empty lists. An HTTP error uses the body's code, or the result's own
     * code when that is null; for example, a null body code with a result code of 404 gives
     * ApiException(404, message). An I/O error becomes a NetworkConnectionException. An unknown
     * error rethrows its cause, or a default ApiException when there is none. Any throw leaves the
     * cache unchanged.
     */
    override suspend fun requestData(item: VelleVexRequest): PromotedVelleVex =
        when (val result = midaZoApi.getPromoVelleVex(VelleVexRequestDto(item.facilityId, item.day, item.timezone))) {
            is ApiResultPair.Success -> PromotedVelleVex(
                courses = result.body.courses.orEmpty(),
                velleVex = result.body.velleVex.orEmpty(),
            )
            is ApiResultPair.HttpError -> throw ApiException(result.body.code ?: result.code, result.body.message)
            is ApiResultPair.IoError -> throw NetworkConnectionException(result.error.message)
            is ApiResultPair.UnknownError -> throw result.error ?: ApiException()
        }
}
