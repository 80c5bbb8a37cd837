package com.evsara.shared.networkservice.api.scoring.dto

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto

/** The customer's rounds with the tee boxes they were played from, and the yards a post earned. */
data class CustomerRoundsDto(
    val rounds: List<RoundDto>? = null,
    val teeBoxes: List<TeeBoxDto>? = null,
    val yardsInfo: YardsInfoDto? = null,
)

/** One round; remoteId is the server's key that tee boxes refer to. status is a RoundStatus ordinal. */
data class RoundDto(
    val id: Int? = null,
    val remoteId: String? = null,
    val facilityId: Int? = null,
    val courseId: Int? = null,
    val courseName: String? = null,
    val teeBoxId: Int? = null,
    val teeBoxName: String? = null,
    val roundType: String? = null,
    val par: Int? = null,
    val targetScore: Int? = null,
    val targetPar: Int? = null,
    val currentHole: Int? = null,
    val datePlayed: String? = null,
    val status: Int? = null,
    val totalScore: Int? = null,
    val holeScores: List<HoleScoreDto>? = null,
)

/** The score of one hole of a round. */
data class HoleScoreDto(
    val number: Int? = null,
    val par: Int? = null,
    val score: Int? = null,
)
