package com.evsara.shared.storage.reminders

import kotlinx.coroutines.flow.Flow

/** The reminders kept across starts: whether the spin reminder is set, and the daily yards reminder (JSON). */
interface ReminderStorage {
    fun spinReminderSetFlow(): Flow<Boolean?>

    fun dailyYardsReminderFlow(): Flow<String?>

    suspend fun saveSpinReminder(enabled: Boolean)

    suspend fun saveDailyYardsReminder(json: String)

    suspend fun clearDailyYardsReminder()
}
