package td

typealias PaymentSource = payment.entity.PaymentSource
