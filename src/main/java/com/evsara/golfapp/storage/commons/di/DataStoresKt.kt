/*
 * Declares four Preferences DataStore properties on Context, each stored in its own named file;
 * the preferencesDataStore delegate keeps a single instance per name in the process, so every
 * caller reading one property shares the same store.
 */
package com.evsara.golfapp.storage.commons.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.configDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "config",
)

val Context.deviceDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "devicePrefsStore",
)

val Context.onboardingDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "onboarding",
)

val Context.sessionDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "session",
)
