package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A way to earn yards, with its limit (limitType 1: in 24 hours, 2: per day). */
@Entity
data class YardEventEntity(
    @PrimaryKey val eventId: Int,
    val amount: Double,
    val limitValue: Int,
    val limitType: Int,
    val eventName: String,
    val message: String,
    val typeCode: Int,
    val limitExceeded: Int,
)
