package com.evsara.shared.networkservice.api.midazo.dto

/** An add-on product of a pending reservation; quantity is how many are on the reservation. */
data class ReservationProductDto(
    val productId: Int? = null,
    val name: String? = null,
    val category: String? = null,
    val description: String? = null,
    val price: Double? = null,
    val quantity: Int? = null,
    val taxable: Boolean? = null,
    val position: Int? = null,
    val limit: Int? = null,
)
