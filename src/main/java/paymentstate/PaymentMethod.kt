package paymentstate

import carddetails.CardDetails

/**
 * The payment methods screen's state: Empty until the stored card is first read, then Loaded, with
 * null card details when no card is stored.
 */
sealed interface PaymentMethod {
    object Empty : PaymentMethod

    data class Loaded(val cardDetailsInfo: CardDetails.Info?) : PaymentMethod
}
