package com.evsara.shared.repository.yards.dto

/** A scheduled reminder as it is stored: when it fires (epoch millis) and what it shows. */
data class ReminderNotificationDto(
    val triggerTime: Long,
    val title: String,
    val message: String,
)
