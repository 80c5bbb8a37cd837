package paymentformat

import payment.entity.PaymentSource

/** The card's expiry as MM/YY, e.g. 12/30. */
fun formatCardExpiry(card: PaymentSource): String = "%02d/%02d".format(card.expiryMonth, card.expiryYear % 100)
