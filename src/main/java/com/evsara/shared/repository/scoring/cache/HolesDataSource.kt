/*
 * Fetches holes from the scoring backend behind BaseDataSource, which receives the date utilities
 * and CacheDuration.SHORT; the request DTO itself is the key type and HolesDto is the cached
 * value.
 */
package com.evsara.shared.repository.scoring.cache

import scoring.ScoringRules
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.scoring.dto.GetHolesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.HolesDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.BaseDataSource
import com.evsara.shared.repository.common.cache.CacheDuration
import javax.inject.Inject

class HolesDataSource @Inject constructor(
    private val scoringService: ScoringRules,
    dateUtils: DateTimeUtils,
) : BaseDataSource<GetHolesRequestDto, HolesDto>(dateUtils, CacheDuration.SHORT) {

    /**
     * Forwards the request unchanged to getHoles and unwraps the service result into the bare DTO.
     */
    override suspend fun requestData(item: GetHolesRequestDto): HolesDto =
        scoringService.getHoles(item).unwrap()
}
