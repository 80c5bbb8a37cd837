package com.evsara.shared.networkservice.api.scoring.dto

/** Sets the score of one hole of a round. */
data class UpdateRoundHoleRequestDto(
    val roundId: Int,
    val holeIndex: Int,
    val score: Int,
)
