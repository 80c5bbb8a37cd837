/*
 * Fetches round types from the scoring backend behind BaseDataSource, typed with
 * GetRoundTypesRequestDto as key and RoundTypesDto as value, and given CacheDuration.SHORT along
 * with the date utilities.
 */
package com.evsara.shared.repository.scoring.cache

import scoring.ScoringRules
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.scoring.dto.GetRoundTypesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.RoundTypesDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.BaseDataSource
import com.evsara.shared.repository.common.cache.CacheDuration
import javax.inject.Inject

/**
 * Requests are keyed by GetRoundTypesRequestDto, which RoundTypeListResource builds from its course
 * id before calling getCached.
 */
class RoundTypesDataSource @Inject constructor(
    private val scoringService: ScoringRules,
    dateUtils: DateTimeUtils,
) : BaseDataSource<GetRoundTypesRequestDto, RoundTypesDto>(dateUtils, CacheDuration.SHORT) {

    /**
     * The request is passed through as is, so every field it carries reaches getRoundTypes, and
     * the service result is unwrapped to the DTO.
     */
    override suspend fun requestData(item: GetRoundTypesRequestDto): RoundTypesDto =
        scoringService.getRoundTypes(item).unwrap()
}
