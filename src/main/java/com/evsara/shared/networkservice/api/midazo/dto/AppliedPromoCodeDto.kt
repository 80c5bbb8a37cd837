package com.evsara.shared.networkservice.api.midazo.dto

/** A promo code the customer applied to a reservation, with the amount it took off. */
data class AppliedPromoCodeDto(
    val promoCodeId: Int? = null,
    val ruleId: Int? = null,
    val code: String? = null,
    val appliedAmount: Double? = null,
)
