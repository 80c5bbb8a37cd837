package com.evsara.golfapp.repository.app

import version.AppVersion

/**
 * App-wide settings kept on the device: the email being updated, the minimize and what's-new
 * prompts, first app open, the permission statuses last reported to analytics and the app version.
 */
interface AppConfigRepository {

    suspend fun storeUpdatingEmail(email: String?)

    suspend fun getUpdatingEmail(): String?

    suspend fun showMinimizeMessage(): Boolean

    suspend fun updateMinimizeDisplayCount()

    suspend fun showWhatsNew(): Boolean

    suspend fun storeViewedWhatsNew()

    /** The link an account deep link waits to open once the account is validated; null for none. */
    suspend fun getPendingDeepLink(): String?

    suspend fun isFirstAppOpen(): Boolean

    suspend fun invalidateNotificationPermissionStatus(fromAlert: Boolean)

    suspend fun invalidateCameraPermissionStatus(fromAlert: Boolean)

    suspend fun invalidateLocationPermissionStatus(fromAlert: Boolean)

    suspend fun invalidateAppVersion()

    fun getAppVersion(): AppVersion
}
