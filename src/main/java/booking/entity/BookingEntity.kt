/*
 * Defines a Room table row summarizing a booking, with its facility and course ids and names
 * stored flat beside the date, player count and total.
 */
package booking.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is the primary key and is not generated, so the caller supplies it.
 */
@Entity
data class BookingEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "dateTime")
    val dateTime: String,
    @ColumnInfo(name = "numberOfPlayers")
    val numberOfPlayers: Int,
    @ColumnInfo(name = "totalAmount")
    val totalAmount: Double,
    @ColumnInfo(name = "facilityId")
    val facilityId: Int,
    @ColumnInfo(name = "facilityName")
    val facilityName: String,
    @ColumnInfo(name = "courseId")
    val courseId: Int,
    @ColumnInfo(name = "courseName")
    val courseName: String,
)
