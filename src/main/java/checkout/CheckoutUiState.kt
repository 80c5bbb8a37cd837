/*
 * Models checkout screen state as a closed set: an empty Idle case or a fully populated Data
 * snapshot.
 */
package checkout

import payment.CardDetails
import promo.PromoCodes

/**
 * Because the interface is sealed, a when over it can cover both cases with no else branch.
 */
sealed interface CheckoutUiState {
    object Idle: CheckoutUiState
    /**
     * Rewards and promoCodes are nullable, so a snapshot can exist without them.
     */
    data class Data(
        val reservationInfo: MidaZoCheckoutReservationViewData,
        val cost: MidaZoCheckoutCostViewData,
        val policy: MidaZoCheckoutPolicyViewData,
        val rewards: ReservationRewardsViewData?,
        val promoCodes: PromoCodes?,
        val isPaymentRequired: Boolean,
        val paymentMethods: List<CardDetails>,
        val selectedPaymentMethodPosition: Int,
        val buttonTitle: String,
        val isButtonEnabled: Boolean
    ): CheckoutUiState
}
