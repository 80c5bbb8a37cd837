package com.evsara.shared.networkservice.api.reservation.dto

/** Applies a reward offer to the pending reservation. */
data class AddRewardCodeRequestDto(
    val reservationId: Int,
    val offerId: Int,
)
