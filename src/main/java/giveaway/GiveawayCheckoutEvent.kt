/*
 * Lists the checkout's one-off actions as a sealed interface, so a when over them covers all
 * seven. Only OpenTerms and ShowPaymentDetails carry data; the others are data objects.
 */
package giveaway

import model.GiveawayEntryData

/**
 * One-off actions of the giveaway checkout; Acknowledge means none is pending.
 */
sealed interface GiveawayCheckoutEvent {
    data object Acknowledge : GiveawayCheckoutEvent

    data object LoadFailed : GiveawayCheckoutEvent

    data object OpenChangeCard : GiveawayCheckoutEvent

    data object EditDeliveryAddress : GiveawayCheckoutEvent

    data object OpenRedemptions : GiveawayCheckoutEvent

    data class OpenTerms(val terms: String) : GiveawayCheckoutEvent

    data class ShowPaymentDetails(val paymentDetails: GiveawayEntryData) : GiveawayCheckoutEvent
}
