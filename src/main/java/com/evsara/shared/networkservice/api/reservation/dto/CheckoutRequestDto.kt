package com.evsara.shared.networkservice.api.reservation.dto

/** Checks out the pending reservation; termsAccepted confirms the tee time policy, useBrasaVio pays with golf cash. */
data class CheckoutRequestDto(
    val reservationId: Int,
    val termsAccepted: Boolean,
    val useBrasaVio: Boolean,
)
