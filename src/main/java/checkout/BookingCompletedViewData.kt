/*
 * Immutable record of a finished booking: display strings such as the date and time, plus counts
 * and a numeric timestamp.
 */
package checkout

data class BookingCompletedViewData(
    val id: Int,
    val dayOfWeek: String,
    val date: String,
    val numberOfPlayers: Int,
    val time: String,
    val timestamp: Long,
)
