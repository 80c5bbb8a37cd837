package com.evsara.shared.networkservice.api.scoring.dto

/** Marks a round complete. */
data class CompleteRoundRequestDto(
    val roundId: Int,
)
