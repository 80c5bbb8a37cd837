/*
 * Stores and observes app configuration values, such as permission flags, the last app version and
 * onboarding markers, in the "config" Preferences DataStore. Each value has a private typed key,
 * and every interface method sends it through observe, which maps the store's data flow to that
 * key's value, or through put, which writes one key in an edit.
 */
package com.evsara.golfapp.storage.config

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.evsara.golfapp.storage.commons.di.configDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
 * Config DataStore keys
 */

/** Keys */
private val DisplayCountKey by lazy { intPreferencesKey("DISPLAY_COUNT_KEY") }
/**
 * Keys are created lazily on first use; the string inside each key is its stored name, so renaming
 * one orphans values already saved under the old name.
 */
private val NotificationsPermissionKey by lazy {
    booleanPreferencesKey("NOTIFICATIONS_PERMISSION_ALLOWED_KEY")
}
private val LocationPermissionKey by lazy {
    booleanPreferencesKey("LOCATION_PERMISSION_ALLOWED_KEY")
}
private val CameraPermissionKey by lazy {
    booleanPreferencesKey("CAMERA_PERMISSION_ALLOWED_KEY")
}
private val AppVersionKey by lazy {
    stringPreferencesKey("APP_VERSION_KEY")
}
private val FirstAppOpenKey by lazy {
    booleanPreferencesKey("FIRST_APP_OPEN_KEY")
}
private val ViewedWhatsNewKey by lazy {
    booleanPreferencesKey("VIEWED_WHATS_NEW_KEY")
}
private val PendingDeepLinkKey by lazy {
    stringPreferencesKey("PENDING_DEEP_LINK_KEY")
}
private val InitializedChatAccountKey by lazy {
    stringPreferencesKey("INITIALIZED_CHAT_ACCOUNT_KEY")
}

private const val LIST_SEPARATOR: String = ","


/** ConfigDataStore on the "config" DataStore, with the keys above. */
class ConfigDataStoreImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : ConfigDataStore {

    /**
     * A getter rather than a stored field, but the delegate returns the same DataStore each time,
     * so every read and write shares one store.
     */
    private val store get() = context.configDataStore

    /**
     * Emits null while the key has never been written, and emits again whenever any key in the
     * config store changes.
     */
    private fun <T> observe(key: Preferences.Key<T>): Flow<T?> = store.data.map { it[key] }

    /**
     * edit runs as one atomic read-modify-write and suspends until the change is persisted.
     */
    private suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        store.edit { it[key] = value }
    }

    override fun observeMinimizeDisplayCount() = observe(DisplayCountKey)

    override suspend fun setMinimizeDisplayCount(count: Int) = put(DisplayCountKey, count)

    override fun observeViewedWhatsNew() = observe(ViewedWhatsNewKey)

    /**
     * Only ever writes true, so once set the flag stays set through this class.
     */
    override suspend fun setViewedWhatsNew() = put(ViewedWhatsNewKey, true)

    override fun observePendingDeepLink() = observe(PendingDeepLinkKey)

    /**
     * A missing key maps to true, so a fresh install reports a first open until markAppOpened
     * stores false; this flow therefore never emits null.
     */
    override fun observeFirstAppOpen(): Flow<Boolean?> = store.data.map { it[FirstAppOpenKey] ?: true }

    override suspend fun markAppOpened() = put(FirstAppOpenKey, false)

    override fun observeNotificationPermissionStatus() = observe(NotificationsPermissionKey)

    override suspend fun setNotificationPermissionStatus(allowed: Boolean) = put(NotificationsPermissionKey, allowed)

    override fun observeCameraPermissionStatus() = observe(CameraPermissionKey)

    override suspend fun setCameraPermissionStatus(allowed: Boolean) = put(CameraPermissionKey, allowed)

    override fun observeLocationPermissionStatus() = observe(LocationPermissionKey)

    override suspend fun setLocationPermissionStatus(allowed: Boolean) = put(LocationPermissionKey, allowed)

    /**
     * Emits null until setLastAppVersion first writes a version string.
     */
    override fun observeLastAppVersion() = observe(AppVersionKey)

    override suspend fun setLastAppVersion(version: String) = put(AppVersionKey, version)
}
