package com.evsara.shared.networkservice.api.reservation.dto

/** One of the customer's bookings, as the reservation list carries it. */
data class BookingDto(
    val bookingId: Int? = null,
    val dateTime: String? = null,
    val numberOfPlayers: Int? = null,
    val totalAmount: Double? = null,
    val facilityId: Int? = null,
    val facilityName: String? = null,
    val courseId: Int? = null,
    val courseName: String? = null,
)
