package timer

/**
 * The time left of an active giveaway as text; isEndingSoon marks less than a day left.
 */
data class GiveawayTimer(
    val time: String,
    val isEndingSoon: Boolean,
)
