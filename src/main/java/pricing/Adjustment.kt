package pricing

/**
 * One line of a price breakdown, such as a discount or a fee, with its signed amount.
 */
data class Adjustment(
    val name: String,
    val price: Double,
)
