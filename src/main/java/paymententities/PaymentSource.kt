package paymententities

/** The stored card entity under the package PaymentResource names. */
typealias PaymentSource = payment.entity.PaymentSource
