package event

sealed class PaymentCodeEvent {
    object None : PaymentCodeEvent()

    /** The code was found; its payment is held for the pay screen. */
    object Success : PaymentCodeEvent()
}
