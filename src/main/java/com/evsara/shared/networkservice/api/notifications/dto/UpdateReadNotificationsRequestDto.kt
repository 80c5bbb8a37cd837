package com.evsara.shared.networkservice.api.notifications.dto

/** Marks the notifications with these ids as read. */
data class UpdateReadNotificationsRequestDto(
    val idsToMarkAsRead: List<Int>,
)
