package wallet

/**
 * One item of the yards store as the store lists it: price is formatted, isDisabled marks a sold
 * out or disabled item.
 */
data class WalletItem(
    val id: Int,
    val name: String,
    val description: String,
    val price: String,
    val imageUrl: String?,
    val facilityName: String,
    val isDisabled: Boolean,
)
