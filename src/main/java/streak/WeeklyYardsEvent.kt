package streak

import model.YardsClaimedData

/** What the weekly yards streak shows or does next, until the screen acknowledges it. */
sealed interface WeeklyYardsEvent {
    /** Nothing pending. */
    data object None : WeeklyYardsEvent

    /** Today's yards are claimed; amount is the hours left until the next claim. */
    data class Progress(val amount: Int) : WeeklyYardsEvent

    /** The daily yards were just claimed: the claimed sheet with reward. */
    data class Claimed(val reward: YardsClaimedData) : WeeklyYardsEvent

    /** The daily reminder's form. */
    data object ShowReminder : WeeklyYardsEvent

    /** The ways to earn yards. */
    data object NavigateToYards : WeeklyYardsEvent

    /** The yards home (the store). */
    data object NavigateToHome : WeeklyYardsEvent
}
