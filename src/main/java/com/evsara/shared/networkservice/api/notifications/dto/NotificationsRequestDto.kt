package com.evsara.shared.networkservice.api.notifications.dto

/** Asks for the customer's notifications, [perPage] at a time. */
data class NotificationsRequestDto(
    val perPage: Int,
)
