/*
 * Reads and writes app configuration and session values through suspend functions, each running
 * its work on the IO dispatcher from the injected provider. Reads take the first value a data
 * store flow emits, giving a one-shot snapshot rather than a subscription. The permission methods
 * compare a stored status with the live one, and on a difference report it to analytics as an
 * action and a user property, then store the new value. The app version check follows the same
 * compare, report and store order.
 */
package com.evsara.golfapp.repository.app

import build.BuildConfig
import version.AppVersion
import app.analytics.events.AnalyticsEvent.AppEvents
import analytics.EventParam.EventParams
import analytics.EventParam.UserParams
import app.notifications.NotificationSettings
import com.evsara.golfapp.storage.config.ConfigDataStore
import com.evsara.golfapp.storage.session.SessionStore
import com.evsara.shared.common.analytics.Analytics
import com.evsara.shared.common.dispatchers.DispatcherProvider
import environment.BuildEnvironment
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import ue.AppPermission
import permissions.PermissionService

/**
 * Holds no mutable state of its own; every persisted value lives in the config or session store.
 */
class AppConfigRepositoryImplementation @Inject constructor(
    private val configDataStore: ConfigDataStore,
    private val sessionDataStore: SessionStore,
    private val permissionService: PermissionService,
    private val notificationSettingsService: NotificationSettings,
    private val analyticsTracker: Analytics,
    private val dispatcherProvider: DispatcherProvider,
) : AppConfigRepository {

    override suspend fun storeUpdatingEmail(email: String?) {
        withContext(dispatcherProvider.io()) {
            sessionDataStore.setAccessToken(email)
        }
    }

    override suspend fun getUpdatingEmail(): String? {
        return withContext(dispatcherProvider.io()) {
            sessionDataStore.observeEmail().first()
        }
    }

    override suspend fun showMinimizeMessage(): Boolean {
        return withContext(dispatcherProvider.io()) {
            // A null count means the counter was never written, so the message shows; it keeps
            // showing while the stored count is above zero.
            val count = configDataStore.observeMinimizeDisplayCount().first()
            (count == null || count > 0)
        }
    }

    override suspend fun updateMinimizeDisplayCount() {
        withContext(dispatcherProvider.io()) {
            val count = configDataStore.observeMinimizeDisplayCount().first()
            // With no stored count the start is taken as 2, so the first call writes 1 and the
            // second writes 0, after which showMinimizeMessage returns false. Later calls keep
            // decrementing into negative values, which still hide the message.
            configDataStore.setMinimizeDisplayCount((count ?: 2) - 1)
        }
    }

    override suspend fun showWhatsNew(): Boolean {
        return withContext(dispatcherProvider.io()) {
            val sawWhatsNew = configDataStore.observeViewedWhatsNew().first()
            // An unset flag counts as not yet seen, so only a stored true hides What's New.
            sawWhatsNew == null || !sawWhatsNew
        }
    }

    override suspend fun storeViewedWhatsNew() {
        withContext(dispatcherProvider.io()) {
            configDataStore.setViewedWhatsNew()
        }
    }

    override suspend fun getPendingDeepLink(): String? {
        return withContext(dispatcherProvider.io()) {
            configDataStore.observePendingDeepLink().first()
        }
    }

    override suspend fun isFirstAppOpen(): Boolean {
        return withContext(dispatcherProvider.io()) {
            // Only a stored true counts as a first open, and the flag is read before markAppOpened
            // runs, so the result reflects the state before this call.
            val isFirstOpen = configDataStore.observeFirstAppOpen().first() == true
            configDataStore.markAppOpened()
            isFirstOpen
        }
    }

    override suspend fun invalidateNotificationPermissionStatus(fromAlert: Boolean) {
        withContext(dispatcherProvider.io()) {
            // A null stored value means nothing was recorded yet, so the first run always reports
            // the current status.
            val value = configDataStore.observeNotificationPermissionStatus().first()
            val newValue = notificationSettingsService.isPushEnabled()
            if (value == null || value != newValue) {
                analyticsTracker.trackAction(
                    AppEvents.PushNotificationsStatusUpdated(
                        EventParams.ToggleState.fromBoolean(newValue),
                        fromAlert
                    )
                )
                analyticsTracker.trackScreen(
                    UserParams.PushNotificationsStatus(EventParams.ToggleState.fromBoolean(newValue))
                )

                // Storing after tracking means a repeat call with an unchanged status emits no
                // events.
                configDataStore.setNotificationPermissionStatus(newValue)
            }
        }
    }

    override suspend fun invalidateCameraPermissionStatus(fromAlert: Boolean) {
        withContext(dispatcherProvider.io()) {
            val value = configDataStore.observeCameraPermissionStatus().first()
            // Same compare, report and store sequence as the notification check, with the live
            // value taken from the camera permission.
            val newValue = permissionService.isGranted(AppPermission.CAMERA)
            if (value == null || value != newValue) {
                analyticsTracker.trackAction(
                    AppEvents.CameraPermissionUpdated(
                        EventParams.ToggleState.fromBoolean(newValue),
                        fromAlert
                    )
                )
                analyticsTracker.trackScreen(
                    UserParams.CameraStatus(EventParams.ToggleState.fromBoolean(newValue))
                )

                configDataStore.setCameraPermissionStatus(newValue)
            }
        }
    }

    override suspend fun invalidateLocationPermissionStatus(fromAlert: Boolean) {
        withContext(dispatcherProvider.io()) {
            val value = configDataStore.observeLocationPermissionStatus().first()
            // Same sequence again, using the location permission; fromAlert is passed through
            // unchanged into the action event.
            val newValue = permissionService.isGranted(AppPermission.LOCATION)
            if (value == null || value != newValue) {
                analyticsTracker.trackAction(
                    AppEvents.LocationPermissionUpdated(
                        EventParams.ToggleState.fromBoolean(newValue),
                        fromAlert
                    )
                )
                analyticsTracker.trackScreen(
                    UserParams.LocationStatus(EventParams.ToggleState.fromBoolean(newValue))
                )

                configDataStore.setLocationPermissionStatus(newValue)
            }
        }
    }

    override suspend fun invalidateAppVersion() {
        withContext(dispatcherProvider.io()) {
            val value = configDataStore.observeLastAppVersion().first()
            // On a first run the version is stored without an AppUpdated event. Equal values do
            // nothing, and a different stored value is reported with old and new versions, e.g. a
            // stored 4.12.3 gives AppUpdated(4.12.3, 4.12.4).
            if (value == null) {
                configDataStore.setLastAppVersion("4.12.4")
            } else if (value != "4.12.4") {
                analyticsTracker.trackAction(
                    AppEvents.AppUpdated(value, "4.12.4")
                )
                configDataStore.setLastAppVersion("4.12.4")
            }
        }
    }

    override fun getAppVersion(): AppVersion {
        // The name gets a -staging suffix only in staging builds, and the code comes from
        // BuildConfig. This is not a suspend call because it reads no store.
        return AppVersion(
            "4.12.4${if (BuildEnvironment.isStaging)  "-staging" else ""}",
            BuildConfig.VERSION_CODE
        )
    }
}
