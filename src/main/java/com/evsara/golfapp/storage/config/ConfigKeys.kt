package com.evsara.golfapp.storage.config

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/*
 * Config DataStore keys
 */

/** Keys */
private val DisplayCountKey by lazy { intPreferencesKey("DISPLAY_COUNT_KEY") }
/**
 * Each key's string is the name stored in the config file. Renaming one leaves earlier saved
 * values behind under the old name, so reads return nothing. Lazy creation defers building each
 * key until its first use.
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
private val InitializedChatAccountKey by lazy {
    stringPreferencesKey("INITIALIZED_CHAT_ACCOUNT_KEY")
}

private const val LIST_SEPARATOR: String = ","
