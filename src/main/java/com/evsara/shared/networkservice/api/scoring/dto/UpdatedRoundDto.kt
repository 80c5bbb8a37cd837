package com.evsara.shared.networkservice.api.scoring.dto

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto

/** A round after a hole, total or completion update: its hole scores, total and the yards it earned. */
data class UpdatedRoundDto(
    val id: Int? = null,
    val totalScore: Int? = null,
    val holeScores: List<HoleScoreDto>? = null,
    val yardsInfo: YardsInfoDto? = null,
)
