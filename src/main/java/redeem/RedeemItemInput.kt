package redeem

/**
 * Holds both price forms and the yards balance for one item.
 */
data class RedeemItemInput(
    val itemId: Int,
    val itemName: String,
    val description: String,
    val yardsPrice: Int,
    val cashPrice: Double,
    val yardsBalance: Int,
    val isDisabled: Boolean,
)
