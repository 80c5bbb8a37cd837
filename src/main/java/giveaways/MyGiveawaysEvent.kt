package giveaways

/**
 * One-off events of the my-giveaways screen; Acknowledge means none is pending.
 */
sealed interface MyGiveawaysEvent {
    data object Acknowledge : MyGiveawaysEvent

    /** The giveaways are being (re)loaded. */
    data object Loading : MyGiveawaysEvent

    data class NavigateToGiveaway(val giveawayId: Int) : MyGiveawaysEvent
}
