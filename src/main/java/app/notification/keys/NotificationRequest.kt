package app.notification.keys

import java.util.concurrent.TimeUnit

/**
 * A local notification to schedule: its request code (also the notification ID), when it fires
 * (wall-clock time in seconds), an optional repeat interval and what it shows.
 */
data class NotificationRequest(
    val requestCode: Int,
    val triggerTimeSeconds: Long,
    val content: NotificationContent,
    val intervalValue: Int? = null,
    val intervalUnit: TimeUnit? = null,
)

/** The title and body text of a scheduled notification. */
data class NotificationContent(
    val title: String,
    val message: String,
)
