package midazo

/** A tee time's details for one price option: when, what it costs, and for how many players. */
data class MidaZoDetails(
    val midaZoId: String,
    val priceId: String,
    val promoId: Long?,
    val courseId: Int,
    val name: String,
    val startTime: Long,
    val price: Double,
    val priceLabel: String,
    val maxPlayers: Int,
    val availablePlayerCounts: List<Int>,
    val amenities: List<String>,
)
