package com.evsara.shared.networkservice.api.reservation.dto

/** Cancels one booking. */
data class CancelBookingRequestDto(
    val bookingId: Int,
)
