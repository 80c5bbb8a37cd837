/*
 * Carries a message string together with the BuddyStatus value it pairs with.
 */
package buddy

import buddy.BuddyStatus

data class BuddyOperationResult(val message: String, val nextStatus: BuddyStatus)
