/*
 * Builds one repeating notification request and hands it to NotificationScheduler. The title and
 * message come from the application context's string resources, and the timing is a trigger time
 * in seconds plus a repeat interval.
 */
package com.evsara.golfapp.repository.commons.utils

import android.content.Context
import app.notification.keys.NotificationContent
import app.notification.keys.NotificationRequest
import com.evsara.shared.presentation.R
import com.evsara.shared.systemservice.alarm.NotificationScheduler
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import reminder.ReminderType

/**
 * Schedules the daily yards-claim reminder: a day after sign-on, then every day. Its request code
 * is the YARDS_CLAIM code, so a later schedule replaces an earlier one.
 */
class YardsReminderProviderImplementation @Inject constructor(
    @ApplicationContext private val context: Context,
    private val notificationScheduler: NotificationScheduler,
) : YardsReminderProvider {

    override suspend fun scheduleReminder() {
        // The current time in whole seconds plus 86,400: a sign-on at 1,000,000,000 s first fires
        // at 1,000,086,400 s.
        val firstTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) +
            TimeUnit.DAYS.toSeconds(1)
        // intervalValue 1 with DAYS repeats the notification every day after the first trigger.
        notificationScheduler.schedule(
            NotificationRequest(
                requestCode = ReminderType.YARDS_CLAIM.code,
                triggerTimeSeconds = firstTimeSeconds,
                content = NotificationContent(
                    title = context.getString(R.string.YardsReminder_NotificationTitle),
                    message = context.getString(R.string.YardsReminder_NotificationMessage),
                ),
                intervalValue = 1,
                intervalUnit = TimeUnit.DAYS,
            )
        )
    }
}
