package com.evsara.shared.networkservice.api.reservation.dto

/** Asks for the details of one booking. */
data class BookingDetailsRequestDto(
    val bookingId: Int,
)
