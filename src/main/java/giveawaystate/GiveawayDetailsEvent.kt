/*
 * Click events of the giveaway details screen: entering by an id, or opening the terms URL.
 */
package giveawaystate

sealed interface GiveawayDetailsEvent {
    data object Acknowledge : GiveawayDetailsEvent

    data class EnterClick(val id: Int) : GiveawayDetailsEvent

    data class TermsClick(val url: String) : GiveawayDetailsEvent
}
