package midazo

/** Holds a tee time for a price option and player count. */
data class MidaZoHoldRequest(
    val midaZoId: String,
    val priceId: String,
    val promoId: Long?,
    val courseId: Int,
    val playerCount: Int,
    val priceLabel: String,
)
