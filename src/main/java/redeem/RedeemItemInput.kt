/*
 * Carries one redeemable item's id, name, description, yards and cash prices, the yards balance
 * and a disabled flag.
 */
package redeem

data class RedeemItemInput(
    val itemId: Int,
    val itemName: String,
    val description: String,
    val yardsPrice: Int,
    val cashPrice: Double,
    val yardsBalance: Int,
    val isDisabled: Boolean,
) {
    /** The fields as the redeem view models read them. */
    val itemIdentifier: Int get() = itemId
    /**
     * Each alias returns its constructor field unchanged, so the two names can never hold
     * different values.
     */
    val itemNameText: String get() = itemName
    val descriptionText: String get() = description
    val yardsPriceAmount: Int get() = yardsPrice
    val cashPriceAmount: Double get() = cashPrice
    val yardsBalanceAmount: Int get() = yardsBalance
    val isDisabledFlag: Boolean get() = isDisabled
}
