package com.evsara.shared.networkservice.api.reservation.dto

/** A reward program balance of a booking, with the transactions behind it. */
data class BookingRewardProgramDto(
    val name: String? = null,
    val runningBalance: Double? = null,
    val transactions: List<BookingRewardTransactionDto>? = null,
)
