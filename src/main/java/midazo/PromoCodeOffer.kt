package midazo

/** A promo code offered for a reservation. */
data class PromoCodeOffer(
    val id: Int,
    val active: Boolean,
    val code: String,
    val name: String,
    val description: String,
)
