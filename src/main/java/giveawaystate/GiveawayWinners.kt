package giveawaystate

/**
 * Winners section of the details: Pending while the giveaway runs, Empty when it ended without
 * winners.
 */
sealed interface GiveawayWinners {
    data object Pending : GiveawayWinners

    data object Empty : GiveawayWinners

    data class Revealed(val winners: List<WinnerRow>) : GiveawayWinners
}
