package com.evsara.shared.networkservice.api.scoring.dto

/** Deletes one of the customer's rounds. */
data class DeleteRoundRequestDto(
    val roundId: Int,
)
