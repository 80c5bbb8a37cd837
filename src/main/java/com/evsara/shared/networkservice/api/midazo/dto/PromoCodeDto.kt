package com.evsara.shared.networkservice.api.midazo.dto

/** A promo code offered for a reservation. */
data class PromoCodeDto(
    val id: Int? = null,
    val active: Boolean? = null,
    val code: String? = null,
    val name: String? = null,
    val description: String? = null,
)
