/*
 * Immutable booking summary holding facility and course identity, player count, total, and the
 * time as API text and as a number.
 */
package booking

data class Booking (
    val id: Int,
    val apiDateTime: String,
    val dateTime: Long,
    val timezone: String,
    val numberOfPlayers: Int,
    val totalAmount: Double,
    val facilityId: Int,
    val facilityName: String,
    val courseId: Int,
    val courseName: String
)
