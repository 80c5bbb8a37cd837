package deals

/** One choice of a tee time's "select price" sheet: the tee time, the price option and its label. */
data class Price(
    val midaZoId: String,
    val priceId: String,
    val label: String,
)
