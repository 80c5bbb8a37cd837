package buddies

import buddy.Buddy
import buddy.BuddyStatus

/** A customer found by a search or profile lookup, with its relation to the signed-in customer. */
data class BuddyEntry(val buddy: Buddy, val status: BuddyStatus)
