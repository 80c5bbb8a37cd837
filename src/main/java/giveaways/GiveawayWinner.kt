package giveaways

/**
 * One winner of an ended giveaway; isHighlighted marks the current user.
 */
data class GiveawayWinner(
    val name: String,
    val place: Int,
    val isHighlighted: Boolean,
)
