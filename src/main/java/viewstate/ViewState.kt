package viewstate

/**
 * The pay-BrasaVio screen: loading, failed to load, or the payment form. title and imageUrl show
 * who is paid; balance is the available balance as text; buttonAmount the total (amount plus tip)
 * on the confirm button. isSendLocked keeps an amount set by a payment request from being edited.
 */
sealed class ViewState {
    object LoadingState : ViewState()

    object ErrorState : ViewState()

    data class LoadedState(
        val title: String,
        val imageUrl: String,
        val balance: String,
        val amountField: AmountInput,
        val tipField: AmountInput?,
        val message: String,
        val isSendLocked: Boolean,
        val isConfirmEnabled: Boolean,
        val buttonAmount: String,
    ) : ViewState()

    /** An amount input: the text as typed and the error under it, if any. */
    data class AmountInput(val text: String, val errorText: String? = null)
}
