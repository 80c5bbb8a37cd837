package com.evsara.shared.networkservice.api.reservation.dto

/** Applies a promo code to the pending reservation. */
data class AddPromoCodeRequestDto(
    val reservationId: Int,
    val promoCode: String,
)
