package td

/** Another name for payment.entity.PaymentSource, as BaseRedeemItemViewModel imports it. */
typealias PaymentSource = payment.entity.PaymentSource
