package com.evsara.shared.networkservice.api.reservation.dto

/** A tax or fee a merchant added to a booking. */
data class MerchantAdjustmentDto(
    val name: String? = null,
    val amount: Double? = null,
)
