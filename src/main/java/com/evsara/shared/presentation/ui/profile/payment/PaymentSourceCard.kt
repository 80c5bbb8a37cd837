package com.evsara.shared.presentation.ui.profile.payment

import payment.card.CardType
import payment.entity.PaymentSource

/* The stored card's parts as the payment methods screen shows them; the payment source is the card. */

internal fun PaymentSource.extractCard(): PaymentSource = this

internal fun PaymentSource.extractSuffix(): String = card.takeLast(4)

internal fun PaymentSource.extractCardType(): CardType? = CardType.fromCode(cardType)

/** Whether the card has the processor's token, which payments need. */
internal fun PaymentSource.hasSavedPaymentSource(): Boolean = accountNumber.isNotBlank()
