package giveawaystate

/**
 * place is the display text ("1."); isHighlighted marks the current user.
 */
data class WinnerRow(
    val name: String,
    val place: String,
    val isHighlighted: Boolean,
)
