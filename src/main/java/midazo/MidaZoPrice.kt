package midazo

/** One price option of a tee time (e.g. 9 or 18 holes), by id and name. */
data class MidaZoPrice(
    val id: String = "",
    val name: String = "",
    val amount: Double = 0.0,
)
