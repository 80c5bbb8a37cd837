package ud

import app.notification.keys.NotificationContent
import app.notification.keys.NotificationRequest
import com.evsara.shared.repository.yards.dto.ReminderNotificationDto
import reminder.ReminderInput
import java.util.concurrent.TimeUnit

/** Turns a reminder into what is stored of it and into the alarm that shows it. */
object ReminderNotificationMapper {

    fun toDto(reminder: ReminderInput): ReminderNotificationDto = ReminderNotificationDto(
        triggerTime = when (val time = reminder.time) {
            is ReminderInput.Schedule.Time -> time.epochMillis
        },
        title = reminder.title,
        message = reminder.message,
    )

    /** The alarm fires at the stored time (in seconds), under the reminder type's code. */
    fun toAlarm(dto: ReminderNotificationDto, requestCode: Int): NotificationRequest = NotificationRequest(
        requestCode = requestCode,
        triggerTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(dto.triggerTime),
        content = NotificationContent(title = dto.title, message = dto.message),
    )
}
