package com.evsara.shared.presentation.usecase.yards

import b9.CardDetails
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import javax.inject.Inject
import payment.entity.PaymentSource
import usecase.FormatCostAmountUseCase

/**
 * The ways to pay a store item's cash price: the stored card (or adding one) where cards are
 * taken, then golf cash where it can pay (brasaVioAmount is then its balance).
 */
class GetPaymentMethodsUseCase @Inject constructor(
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val resourceProvider: ResourceProvider,
) {
    operator fun invoke(brasaVioAmount: Double?, paymentSource: PaymentSource?, cardsAccepted: Boolean): List<CardDetails> =
        buildList {
            if (cardsAccepted) {
                add(paymentSource?.let { CardDetails.SavedCard(it.cardId, it.type, it.name, it.cardType) } ?: CardDetails.AddCard)
            }
            if (brasaVioAmount != null) {
                add(CardDetails.BrasaVio(formatCostAmountUseCase.format(brasaVioAmount), resourceProvider.getString(R.string.SelectPaymentMethod_BrasaVioTitle)))
            }
        }
}
