package giveaway

import giveaway.model.TitleValueEntry
import model.DeliveryMethod
import payment.CardDetails

sealed interface GiveawayCheckoutViewState {
    data object Empty : GiveawayCheckoutViewState

    /**
     * summaryItems are the entry row followed by the price adjustments; totalLabel is the formatted
     * total.
     */
    data class Content(
        val title: String,
        val subTitle: String,
        val deliveryOptions: List<DeliveryMethod>,
        val selectedDeliveryIndex: Int,
        val paymentOptions: List<CardDetails>,
        val selectedPaymentIndex: Int,
        val termsVisible: Boolean,
        val summaryItems: List<TitleValueEntry>,
        val totalLabel: String,
    ) : GiveawayCheckoutViewState
}
