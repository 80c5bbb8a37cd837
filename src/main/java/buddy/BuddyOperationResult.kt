package buddy

import buddystatus.BuddyStatus

/**
 * Pairs the text to show with the buddy status after the operation.
 */
data class BuddyOperationResult(val message: String, val nextStatus: BuddyStatus)
