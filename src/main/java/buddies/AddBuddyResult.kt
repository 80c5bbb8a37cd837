package buddies

import buddy.Buddy
import buddy.BuddyStatus

/** A customer's profile as the add-buddy and profile screens show it. */
data class AddBuddyResult(val buddy: Buddy, val buddyStatus: BuddyStatus, val roundStatistic: RoundStats)
