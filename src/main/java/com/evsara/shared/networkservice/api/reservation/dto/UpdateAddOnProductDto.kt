package com.evsara.shared.networkservice.api.reservation.dto

/** One add-on product of the pending reservation: its id, whether it is chosen and how many. */
data class UpdateAddOnProductDto(
    val productId: Int,
    val isSelected: Boolean,
    val quantity: Int,
)
