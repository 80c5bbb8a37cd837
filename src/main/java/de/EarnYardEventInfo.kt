package de

/**
 * The state of one way to earn yards (the spin wheel): how many more times it can be used today
 * and how long until it can be used again (0 when it can be used now).
 */
data class EarnYardEventInfo(
    val spinsLeftToday: Int,
    val remainingMillis: Long,
)
