package dc

import b9.CardDetails
import giveaway.model.TitleValueEntry
import model.DeliveryMethod

/**
 * The redeem screen's state: nothing loaded yet, the payment form (delivery and payment methods
 * with the chosen ones, the costs, the price and whether the item can't be redeemed now), or the
 * item redeemed.
 */
sealed class UiState {
    object Initial : UiState()

    data class Content(
        val deliveryMethods: List<DeliveryMethod>,
        val selectedDeliveryIndex: Int,
        val paymentMethods: List<CardDetails>,
        val selectedPaymentIndex: Int,
        val costEntries: List<TitleValueEntry>,
        val yardsPriceLabel: String,
        val isFacilityRequired: Boolean,
    ) : UiState()

    data class Success(val subtitle: String, val text: String, val buttonText: String) : UiState()
}
