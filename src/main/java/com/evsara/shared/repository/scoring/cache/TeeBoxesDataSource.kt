/*
 * Fetches a course's tee boxes from the scoring backend behind BaseDataSource with
 * CacheDuration.SHORT; unlike the holes and round-type sources, its key is a bare Int course id
 * rather than a request DTO.
 */
package com.evsara.shared.repository.scoring.cache

import scoring.ScoringRules
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.scoring.dto.GetTeeBoxesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.TeeBoxesDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.BaseDataSource
import com.evsara.shared.repository.common.cache.CacheDuration
import javax.inject.Inject

class TeeBoxesDataSource @Inject constructor(
    private val scoringService: ScoringRules,
    dateUtils: DateTimeUtils,
) : BaseDataSource<Int, TeeBoxesDto>(dateUtils, CacheDuration.SHORT) {

    /**
     * The request DTO is built from the id only at call time.
     */
    override suspend fun requestData(courseId: Int): TeeBoxesDto =
        scoringService.getTeeBoxes(GetTeeBoxesRequestDto(courseId)).unwrap()
}
