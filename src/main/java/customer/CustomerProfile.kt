package customer

import buddies.RoundStats
import buddy.Buddy
import buddy.BuddyStatus

/**
 * Another customer's profile: who they are, their relation to the signed-in customer and their
 * round statistics (null when not known).
 */
data class CustomerProfile(
    val customer: Buddy,
    val status: BuddyStatus,
    val roundStats: RoundStats?,
)
