package paymentmethods

/** Another name for b9.CardDetails, as the yards redeem screen imports it. */
typealias PaymentMethod = b9.CardDetails
