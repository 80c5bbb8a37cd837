package carddetails

import payment.card.CardType

/** A stored card as the payment methods screen lists it. */
sealed interface CardDetails {
    /** The last four digits, the brand (null when unknown), the expiry as MM/YY, and whether it can pay. */
    data class Info(
        val cardNumberSuffix: String,
        val cardType: CardType?,
        val cardExpiry: String,
        val isPaymentSetup: Boolean,
    ) : CardDetails
}
