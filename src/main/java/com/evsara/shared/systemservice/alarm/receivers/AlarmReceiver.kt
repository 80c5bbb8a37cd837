/*
 * Turns a fired alarm into a notification and, for repeating alarms, books the next one. Title,
 * message and request code come from the intent extras; the notification is posted only when
 * notifications are enabled, while the reschedule through AlarmNotificationScheduler runs either
 * way.
 */
package com.evsara.shared.systemservice.alarm.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.notification.keys.NotificationKeys
import com.evsara.shared.systemservice.alarm.AlarmNotificationScheduler

/**
 * Shows the notification an alarm of [AlarmNotificationScheduler] carries, under its request code.
 * An alarm with an interval is scheduled again for its next time.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing request code reads as -1 and ends the call, so nothing is shown or
        // rescheduled.
        val requestCode = intent.getIntExtra(NotificationKeys.REQUEST_CODE_KEY, -1)
        if (requestCode == -1) return
        val title = intent.getStringExtra(NotificationKeys.TITLE_KEY).orEmpty()
        val message = intent.getStringExtra(NotificationKeys.MESSAGE_KEY).orEmpty()

        val manager = NotificationManagerCompat.from(context)
        // Notification channels exist from API 26, and the channel must exist before notify can
        // show anything on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        if (manager.areNotificationsEnabled()) {
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .build()
            try {
                // The request code is the notification id, so a later alarm with the same code
                // replaces this notification rather than adding another.
                manager.notify(requestCode, notification)
            } catch (_: SecurityException) {
                // POST_NOTIFICATIONS was revoked after the check.
            }
        }

        if (intent.hasExtra(NotificationKeys.INTERVAL_KEY)) {
            val interval = intent.getLongExtra(NotificationKeys.INTERVAL_KEY, 0L)
            // A missing next time reads as 0L and is passed on unchanged.
            val nextTime = intent.getLongExtra(NotificationKeys.NEXT_TIME_KEY, 0L)
            AlarmNotificationScheduler(context.applicationContext)
                .schedule(requestCode, nextTime, interval, title, message)
        }
    }

    private companion object {
        const val CHANNEL_ID = "golf_default_channel"
        const val CHANNEL_NAME = "General"
    }
}
