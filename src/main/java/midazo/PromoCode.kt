package midazo

/** A promo code applied to a reservation; appliedAmount is what it took off, when known. */
data class PromoCode(
    val promoCodeId: Int,
    val ruleId: Int,
    val code: String,
    val appliedAmount: Double?,
)
