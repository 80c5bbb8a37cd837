package paymentmodels

/** The stored card model under the package PaymentResource names. */
typealias PaymentMethod = payment.model.PaymentMethod
