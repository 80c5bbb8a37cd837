/*
 * Converts card input and payment-source API responses into request DTOs, stored entities and
 * PaymentMethod models, translating between two card-type enums along the way. Missing DTO fields
 * fall back to 0 or empty strings. A missing info block or an unrecognised card code yields null
 * instead of a model.
 */
package payment.mappers

import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.evsara.shared.networkservice.api.payment.dto.SaveCreditCardRequestDto
import payment.card.CardType as CardBrand
import payment.entity.PaymentSource
import payment.model.CardDetails
import payment.model.CardType
import payment.model.PaymentMethod

/**
 * The card brand is inferred from the number; if CardType.fromNumber finds none, this throws
 * IllegalArgumentException rather than building a request without a type code.
 */
internal fun CardDetails.toSaveCreditCardRequest(): SaveCreditCardRequestDto =
    SaveCreditCardRequestDto(
        number = number,
        expiryMonth = expiryMonth,
        expiryYear = expiryYear,
        firstName = firstName,
        lastName = lastName,
        tail = number.take(4),
        cVVLast4 = number.takeLast(4),
        cVVToken = cvv,
        cardType = (CardType.fromNumber(number)?.toCardBrand()
            ?: throw IllegalArgumentException("Can't detect the card type")).code,
    )

/**
 * Both enum conversions map constants one-to-one by name; because they are exhaustive when
 * expressions, a constant added to either enum stops compiling until it is mapped here.
 */
internal fun CardType.toCardBrand() = when (this) {
    CardType.VISA -> CardBrand.VISA
    CardType.MASTERCARD -> CardBrand.MASTERCARD
    CardType.AMEX -> CardBrand.AMEX
    CardType.DISCOVER -> CardBrand.DISCOVER
}

internal fun PaymentSourceDto.toPaymentSource(): PaymentSource? =
    info?.let {
        PaymentSource(
            paymentId = it.id ?: 0,
            cardId = cardId ?: 0,
            name = it.name ?: "",
            type = it.type ?: "",
            card = it.card ?: "",
            expiryMonth = it.expiryMonth ?: 0,
            expiryYear = it.expiryYear ?: 0,
            cardType = it.cardType ?: 0,
            accountNumber = it.accountNumber ?: "",
        )
    }

internal fun CardBrand.toPaymentSourceCardType(): CardType {
    return when (this) {
        CardBrand.VISA -> CardType.VISA
        CardBrand.MASTERCARD -> CardType.MASTERCARD
        CardBrand.AMEX -> CardType.AMEX
        CardBrand.DISCOVER -> CardType.DISCOVER
    }
}

/**
 * The Elvis return inside the argument list aborts the whole mapping: a card code that
 * CardBrand.fromCode rejects gives null, not a model with a default type.
 */
internal fun PaymentSourceDto.toPaymentMethod(): PaymentMethod? {
    val apiModel = info ?: return null
    return PaymentMethod(
        id = apiModel.id ?: 0,
        name = apiModel.name.orEmpty(),
        cardType = CardBrand.fromCode(apiModel.cardType)?.toPaymentSourceCardType() ?: return null,
        expiryMonth = apiModel.expiryMonth ?: 0,
        expiryYear = apiModel.expiryYear ?: 0,
        firstName = apiModel.type.orEmpty(),
        lastName = apiModel.card.orEmpty(),
        cvv = apiModel.accountNumber.orEmpty(),
    )
}

/**
 * This follows the same rule as the DTO mapping: an unknown stored card code yields null.
 */
internal fun PaymentSource.toPaymentMethod(): PaymentMethod? {
    val cardType = CardBrand.fromCode(this.cardType) ?: return null
    return PaymentMethod(
        id = paymentId,
        name = name,
        cardType = cardType.toPaymentSourceCardType(),
        expiryMonth = expiryMonth,
        expiryYear = expiryYear,
        firstName = type,
        lastName = card,
        cvv = accountNumber,
    )
}
