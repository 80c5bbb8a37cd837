/*
 * Defines the typed keys for reminder settings, each created lazily on first read and visible only
 * inside this module.
 */
package com.evsara.shared.storage.reminders

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

private val spinReminderEnabledKeyDelegate =
    lazy {
        // The string is the name the value is saved under, so renaming it leaves earlier saved
        // values unread.
        booleanPreferencesKey("IS_SPIN_REMINDER_ENABLED_KEY")
    }

internal val spinReminderEnabledKey: Preferences.Key<Boolean> by spinReminderEnabledKeyDelegate

private val yardsReminderKeyDelegate =
    lazy {
        stringPreferencesKey("YARDS_REMINDER_KEY")
    }

internal val yardsReminderKey: Preferences.Key<String> by yardsReminderKeyDelegate
