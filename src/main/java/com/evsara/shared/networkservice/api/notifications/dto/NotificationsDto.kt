package com.evsara.shared.networkservice.api.notifications.dto

/** The customer's notifications. */
data class NotificationsDto(
    val notifications: List<NotificationDto>? = null,
)

/**
 * One notification: its text, when it was sent and whether it was read; eventType 2 is a
 * rescheduled booking (rescheduleId, from, to), 3 a cancelled one (cancelId); an alert carries a
 * link (alertId, alertTitle, alertUrl).
 */
data class NotificationDto(
    val id: Int? = null,
    val title: String? = null,
    val body: String? = null,
    val dateTime: String? = null,
    val isRead: Boolean? = null,
    val eventType: Int? = null,
    val rescheduleId: Int? = null,
    val rescheduleFrom: String? = null,
    val rescheduleTo: String? = null,
    val eventMessage: String? = null,
    val cancelId: Int? = null,
    val alertUrl: String? = null,
    val alertId: Int? = null,
    val alertTitle: String? = null,
)
