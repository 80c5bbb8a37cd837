package paymentmethods

typealias PaymentMethod = b9.CardDetails
