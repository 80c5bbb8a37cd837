/*
 * Keeps two reminder values in a Preferences DataStore reached through the application context: a
 * Boolean for the spin reminder and a JSON string for the daily yards reminder. Each flow maps the
 * store's data to one key and emits null while that key is unset; the suspend methods write or
 * remove a key in one edit.
 */
package com.evsara.shared.storage.reminders

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.evsara.shared.storage.common.di.remindersDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ReminderStorageImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : ReminderStorage {

    private val store get() = context.remindersDataStore

    override fun spinReminderSetFlow(): Flow<Boolean?> = store.data.map { it[spinReminderEnabledKey] }

    override fun dailyYardsReminderFlow(): Flow<String?> = store.data.map { it[yardsReminderKey] }

    override suspend fun saveSpinReminder(enabled: Boolean) {
        store.edit { it[spinReminderEnabledKey] = enabled }
    }

    override suspend fun saveDailyYardsReminder(json: String) {
        store.edit { it[yardsReminderKey] = json }
    }

    override suspend fun clearDailyYardsReminder() {
        store.edit { it.remove(yardsReminderKey) }
    }
}
