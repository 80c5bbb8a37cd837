package brasavio

/**
 * The send-BrasaVio screen: Loading until the recipient and balance are in, Empty when there is
 * no one to send to, otherwise the form for the recipient.
 */
sealed class BrasaVioSendItem {
    object Loading : BrasaVioSendItem()

    object BrasaVioSendEmpty : BrasaVioSendItem()

    /**
     * name, secondaryText and avatarUrl describe the recipient; amount is the amount as typed
     * (with its currency sign), statusMessage the balance line under it.
     */
    data class BrasaVioSendContact(
        val name: String,
        val secondaryText: String?,
        val avatarUrl: String?,
        val showExtraContent: Boolean,
        val statusMessage: Status,
        val amountField: AmountField,
        val message: String,
        val isConfirmEnabled: Boolean,
    ) : BrasaVioSendItem() {
        /** The amount text for the confirm button and the summary. */
        val amount: String get() = amountField.text
    }

    /** The typed amount; isError when it is more than the balance. */
    data class AmountField(val text: String, val isError: Boolean)

    /** The available balance as text; isLowBalance when the amount exceeds it. */
    data class Status(val balance: String, val isLowBalance: Boolean)
}
