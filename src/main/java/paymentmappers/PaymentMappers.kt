/*
 * Converts a card's DTO into the stored card entity, and that entity into a payment method, by
 * delegating each step.
 */
package paymentmappers

import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import payment.entity.PaymentSource
import payment.mappers.toPaymentMethod
import payment.mappers.toPaymentSource as toPaymentSourceEntity
import payment.model.PaymentMethod

/** The payment.mappers mappings under the names PaymentResource calls. */
fun PaymentSourceDto.toPaymentSource(): PaymentSource? = toPaymentSourceEntity()

/**
 * Returns whatever payment.mappers' toPaymentMethod returns, including null.
 */
fun PaymentSource.toPaymentMethodFromSource(): PaymentMethod? = toPaymentMethod()
