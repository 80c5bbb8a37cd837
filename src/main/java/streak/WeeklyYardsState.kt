package streak

import de.StreakDay

/**
 * The weekly yards streak on Home: the week's days from Monday (each claimed or not), today's
 * number among them (1 for Monday) and the name of the yards store.
 */
data class WeeklyYardsState(
    val days: List<StreakDay> = listOf(),
    val today: Int = 0,
    val storeName: String = "",
) {
    /** Whether today's daily yards were claimed. */
    val claimedToday: Boolean get() = days.any { it.day == today && it.isCompleted }
}
