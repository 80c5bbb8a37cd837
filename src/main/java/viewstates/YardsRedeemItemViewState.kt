package viewstates

import b9.CardDetails
import giveaway.model.TitleValueEntry
import model.DeliveryMethod

/**
 * The redeem sheet as it draws: the payment form (cardDetails are the cost lines of its summary,
 * payAmount the price on the pay button), the item redeemed, or loading.
 */
sealed class YardsRedeemItemViewState {
    data class Payment(
        val deliveryMethods: List<DeliveryMethod>,
        val selectedDeliveryMethod: Int,
        val paymentMethods: List<CardDetails>,
        val selectedPaymentMethodIndex: Int,
        val cardDetails: List<TitleValueEntry>,
        val payAmount: String,
        val isPayDisabled: Boolean,
    ) : YardsRedeemItemViewState()

    data class Success(val itemName: String, val orderNumber: String, val amount: String) : YardsRedeemItemViewState()

    object Loading : YardsRedeemItemViewState()
}
