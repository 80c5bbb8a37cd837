package com.evsara.shared.networkservice.api.reservation.dto

/** Removes an applied promo code from the pending reservation. */
data class RemovePromoCodeRequestDto(
    val reservationId: Int,
    val promoCodeId: Int,
)
