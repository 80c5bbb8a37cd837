/*
 * Lists the distinct outcomes a checkout flow can be in; being sealed, a when over them can be
 * exhaustive.
 */
package giveaway.state

import model.GiveawayEntryData

sealed interface CheckoutState {

    data object Idle : CheckoutState
    data class ViewTerms(val value : String) : CheckoutState

    data class RedeemedEntries(val data: GiveawayEntryData) : CheckoutState

    data class ToCheckout(val giveawayId: Int, val productId: Int, val redemptionId: Int) : CheckoutState

    data object NotEnoughYards : CheckoutState

    data object Close : CheckoutState
}
