package com.evsara.shared.networkservice.api.scoring.dto

/** Ends a round with its final score. */
data class UpdateRoundTotalRequestDto(
    val roundId: Int,
    val score: Int,
    val gameType: Int,
    val endDate: String,
)
