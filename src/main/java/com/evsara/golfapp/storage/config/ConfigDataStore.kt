package com.evsara.golfapp.storage.config

import kotlinx.coroutines.flow.Flow

/** App settings kept on the device ("config" DataStore). Each flow emits null for a value never stored. */
interface ConfigDataStore {
    fun observeMinimizeDisplayCount(): Flow<Int?>

    suspend fun setMinimizeDisplayCount(count: Int)

    fun observeViewedWhatsNew(): Flow<Boolean?>

    suspend fun setViewedWhatsNew()

    fun observePendingDeepLink(): Flow<String?>

    /** True until markAppOpened has been called once. */
    fun observeFirstAppOpen(): Flow<Boolean?>

    suspend fun markAppOpened()

    fun observeNotificationPermissionStatus(): Flow<Boolean?>

    suspend fun setNotificationPermissionStatus(allowed: Boolean)

    fun observeCameraPermissionStatus(): Flow<Boolean?>

    suspend fun setCameraPermissionStatus(allowed: Boolean)

    fun observeLocationPermissionStatus(): Flow<Boolean?>

    suspend fun setLocationPermissionStatus(allowed: Boolean)

    fun observeLastAppVersion(): Flow<String?>

    suspend fun setLastAppVersion(version: String)
}
