package com.evsara.shared.networkservice.api.reservation.dto

/** The customer's bookings. */
data class BookingsDto(
    val bookings: List<BookingDto>? = null,
)
