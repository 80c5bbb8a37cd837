package com.evsara.shared.networkservice.api.reservation.dto

/** Sets the add-on products of the pending reservation. */
data class UpdateAddOnProductRequestDto(
    val reservationId: Int,
    val addOnProducts: List<UpdateAddOnProductDto>,
)
