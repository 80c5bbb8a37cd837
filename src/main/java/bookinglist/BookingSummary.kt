package bookinglist

/** One row of the bookings list, formatted in the facility's time zone; title is the course name. */
data class BookingSummary(
    val id: Int,
    val dayOfMonth: String,
    val date: String,
    val numberOfPlayers: Int,
    val time: String,
    val title: String,
    val notes: String,
)
