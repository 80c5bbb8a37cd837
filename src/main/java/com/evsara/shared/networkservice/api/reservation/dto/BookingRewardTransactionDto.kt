package com.evsara.shared.networkservice.api.reservation.dto

/** One reward transaction of a booking. */
data class BookingRewardTransactionDto(
    val date: String? = null,
    val amount: Double? = null,
    val description: String? = null,
)
