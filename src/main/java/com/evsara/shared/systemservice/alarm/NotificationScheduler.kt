package com.evsara.shared.systemservice.alarm

import app.notification.keys.NotificationRequest

/** Schedules and cancels local notifications, each under its own request code. */
interface NotificationScheduler {

    fun schedule(
        requestCode: Int,
        triggerTimeMillis: Long,
        periodMillis: Long?,
        title: String,
        message: String,
    )

    fun schedule(request: NotificationRequest)

    fun cancel(requestCode: Int)
}
