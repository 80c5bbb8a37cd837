package buddies

import buddy.Buddy
import buddy.BuddyStatus

/** A recent payee; id is the payee's customer id. */
data class PayeeBuddy(val id: Int, val payee: Buddy, val status: BuddyStatus)
