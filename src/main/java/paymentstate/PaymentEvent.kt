package paymentstate

/** What the payment methods screen shows over its list; Idle once the screen has handled it. */
sealed interface PaymentEvent {
    object Idle : PaymentEvent
    object AddCardClicked : PaymentEvent
    object DeleteCardClicked : PaymentEvent
    object DeletingCard : PaymentEvent
    object CardDeleted : PaymentEvent
}
