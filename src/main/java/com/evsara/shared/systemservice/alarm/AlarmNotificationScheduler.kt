package com.evsara.shared.systemservice.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.evsara.shared.systemservice.alarm.receivers.AlarmReceiver
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import app.notification.keys.NotificationRequest

/**
 * [NotificationScheduler] implementation backed by [AlarmManager].
 *
 * Supports an optional repeating interval via the [NotificationRequest.intervalValue]
 * and [NotificationRequest.intervalUnit] fields of the incoming request.
 */
class AlarmNotificationScheduler
    @Inject
    constructor(@ApplicationContext private val context: Context) : NotificationScheduler {

        private val alarmManagerDelegate = lazy {
            // Null when the service is unavailable; schedule and cancel then return without doing
            // anything.
            context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        }

        private val alarmManager by alarmManagerDelegate

        private val alarmManagerService: AlarmManager? get() = alarmManager

        /**
         * Schedules an alarm that fires [AlarmReceiver] at the wall-clock time [triggerTimeMillis].
         *
         * The alarm uses [AlarmManager.setAndAllowWhileIdle] so it will still be delivered
         * when the device is in low-power mode. The [PendingIntent] is immutable.
         *
         * @param requestCode notification ID / PendingIntent request code.
         * @param triggerTimeMillis wall-clock time in milliseconds at which the alarm fires.
         * @param periodMillis optional repeat interval in milliseconds.
         * @param title notification title passed through to [AlarmReceiver].
         * @param message notification body text passed through to [AlarmReceiver].
         */
        override fun schedule(
            requestCode: Int,
            triggerTimeMillis: Long,
            periodMillis: Long?,
            title: String,
            message: String,
        ) {
            val manager = alarmManagerService ?: return

            val intent =
                Intent(context, AlarmReceiver::class.java).apply {
                    putExtra("NOTIFICATION_REQUEST_CODE_KEY", requestCode)
                    putExtra("NOTIFICATION_TITLE_KEY", title)
                    putExtra("NOTIFICATION_MESSAGE_KEY", message)
                    // Next firing is trigger plus period, e.g. 1,000,000 + 60,000 = 1,060,000 ms;
                    // without a period it equals the trigger time.
                    putExtra("NOTIFICATION_NEXT_TIME_KEY", triggerTimeMillis + (periodMillis ?: 0L))
                    // The interval extra is absent for one-shot alarms.
                    if (periodMillis != null) {
                        putExtra("NOTIFICATION_INTERVAL_KEY", periodMillis)
                    }
                    putExtra("notification_id", requestCode)
                }

            // The same requestCode reuses one PendingIntent with updated extras, so rescheduling a
            // code replaces its earlier alarm.
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            val triggerTime = triggerTimeMillis
            // This fires once; repetition is carried only in the extras.
            manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
        }

        /**
         * Schedules the notification described by [request], converting its time from
         * seconds to milliseconds and its optional interval to milliseconds.
         *
         * @param request the [NotificationRequest] to schedule.
         */
        override fun schedule(request: NotificationRequest) {
            // A missing value or unit gives a null period, so the alarm is one-shot.
            val periodicMillis =
                request.intervalValue
                    ?.toLong()
                    ?.let { value -> request.intervalUnit?.toMillis(value) }

            schedule(
                requestCode = request.requestCode,
                triggerTimeMillis = request.triggerTimeSeconds * 1000,
                periodMillis = periodicMillis,
                title = request.content.title,
                message = request.content.message,
            )
        }

        /**
         * Cancels a previously scheduled alarm identified by [requestCode].
         *
         * @param requestCode the notification ID used when the alarm was originally scheduled.
         */
        override fun cancel(requestCode: Int) {
            val manager = alarmManagerService ?: return
            // Extras are not compared when matching PendingIntents, so a bare intent with the same
            // class and requestCode matches the scheduled one.
            val intent = Intent(context, AlarmReceiver::class.java)
            // FLAG_NO_CREATE yields null when nothing is scheduled for this code.
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
                ) ?: return
            manager.cancel(pendingIntent)
        }
    }
