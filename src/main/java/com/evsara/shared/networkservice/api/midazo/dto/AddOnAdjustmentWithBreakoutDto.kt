package com.evsara.shared.networkservice.api.midazo.dto

/** An add-on on a reservation, with its quantity, amount and tax kept apart. */
data class AddOnAdjustmentWithBreakoutDto(
    val name: String? = null,
    val quantity: Int? = null,
    val amount: Double? = null,
    val tax: Double? = null,
)
