/*
 * Declares Context extension properties that each give a Preferences DataStore, keeping reminder
 * settings and shared session settings in separate files.
 */
package com.evsara.shared.storage.common.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Preferences-backed [DataStore] instances, one per file name.
 */
val Context.remindersDataStore: DataStore<Preferences>
    by preferencesDataStore(name = "remindersConfig")

/**
 * This store is separate from remindersConfig, so session keys never share a file with reminder
 * keys.
 */
val Context.sharedSessionDataStore: DataStore<Preferences>
    by preferencesDataStore(name = "sharedSessionConfig")
