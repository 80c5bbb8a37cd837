package com.evsara.shared.networkservice.api.midazo.dto

/** A discount applied to a reservation through a promo code, labelled by the code. */
data class AdjustmentByPromoCodeDto(
    val promoCode: String? = null,
    val amount: Double? = null,
) {
    /** The name the reload mappers read. */
    val code: String? get() = promoCode
}
