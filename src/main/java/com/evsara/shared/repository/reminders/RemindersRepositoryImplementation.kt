/*
 * Schedules, cancels and records two kinds of reminder notification, each keyed by a ReminderType
 * code. The yards claim reminder is stored as serialized JSON, so its trigger time can be read
 * back later. The spin-the-wheel reminder stores only a boolean flag. Each write works with the
 * scheduler first and then persists on the IO dispatcher, so storage changes only after the
 * scheduler calls have returned.
 */
package com.evsara.shared.repository.reminders

import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.repository.yards.dto.ReminderNotificationDto
import com.evsara.shared.storage.reminders.ReminderStorage
import com.evsara.shared.systemservice.alarm.NotificationScheduler
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import ud.ReminderNotificationMapper
import vd.ReminderInput
import vd.ReminderType

class RemindersRepositoryImplementation @Inject constructor(
    private val notificationScheduler: NotificationScheduler,
    private val remindersDataStore: ReminderStorage,
    private val serializerUtils: JsonSerializer,
    private val dispatcherProvider: DispatcherProvider,
) : ReminderRepository {

    // Treated as set when nothing has been stored yet
    override suspend fun isReminderScheduled(): Boolean = withContext(dispatcherProvider.io()) {
        // firstOrNull reads just the first value the stored flow emits, so the call returns
        // instead of collecting the flow.
        remindersDataStore.spinReminderSetFlow().firstOrNull() ?: true
    }

    override suspend fun getNextReminderTime(): Long? = withContext(dispatcherProvider.io()) {
        // The result is null when nothing is stored or when fromJson returns null for the stored
        // string.
        remindersDataStore.dailyYardsReminderFlow().firstOrNull()?.let { jsonString ->
            serializerUtils.fromJson(
                jsonString,
                ReminderNotificationDto::class.java
            )?.triggerTime
        }
    }

    override suspend fun scheduleReminder(reminder: ReminderInput) {
        val reminderDto = ReminderNotificationMapper.toDto(reminder)
        notificationScheduler.cancel(ReminderType.YARDS_CLAIM.code)
        notificationScheduler.schedule(
            ReminderNotificationMapper.toAlarm(
                reminderDto,
                ReminderType.YARDS_CLAIM.code
            )
        )
        // The same DTO that built the alarm is saved, so getNextReminderTime reports this
        // reminder's triggerTime.
        withContext(dispatcherProvider.io()) {
            remindersDataStore.saveDailyYardsReminder(
                serializerUtils.toJson(
                    reminderDto,
                    ReminderNotificationDto::class.java
                )
            )
        }
    }

    override suspend fun cancelReminders() {
        // Only the spin code is cancelled here; yards claim alarms and their stored JSON are
        // removed by clearReminders.
        notificationScheduler.cancel(ReminderType.SPIN_THE_WHEEL.code)
        withContext(dispatcherProvider.io()) {
            remindersDataStore.saveSpinReminder(false)
        }
    }

    override suspend fun updateReminder(reminder: ReminderInput) {
        val reminderDto = ReminderNotificationMapper.toDto(reminder)
        // Mirrors scheduleReminder for the spin code but stores only true, so this reminder's time
        // cannot be read back.
        notificationScheduler.cancel(ReminderType.SPIN_THE_WHEEL.code)
        notificationScheduler.schedule(
            ReminderNotificationMapper.toAlarm(
                reminderDto,
                ReminderType.SPIN_THE_WHEEL.code
            )
        )
        withContext(dispatcherProvider.io()) {
            remindersDataStore.saveSpinReminder(true)
        }
    }

    override suspend fun clearReminders() {
        notificationScheduler.cancel(ReminderType.YARDS_CLAIM.code)
        withContext(dispatcherProvider.io()) {
            remindersDataStore.clearDailyYardsReminder()
        }

    }

}
