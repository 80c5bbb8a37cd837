package paymentcode

/**
 * The payment-code form: the code typed so far, whether it is complete and being looked up, and
 * whether the entered code is masked.
 */
data class PaymentCodeViewState(
    val code: String = "",
    val isComplete: Boolean = false,
    val isLoading: Boolean = false,
    val isMasked: Boolean = false,
)
