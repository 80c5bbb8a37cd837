package notifications.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A notification as stored; dateTime in epoch millis, alertId -1 when it carries no alert. */
@Entity
data class NotificationEntity(
    @PrimaryKey val id: Int,
    val title: String,
    val body: String,
    val dateTime: Long,
    val isRead: Boolean,
    val eventType: Int,
    val rescheduleId: Int,
    val rescheduleFrom: String,
    val rescheduleTo: String,
    val eventMessage: String,
    val cancelId: Int,
    val alertUrl: String,
    val alertId: Int,
    val alertTitle: String,
)
