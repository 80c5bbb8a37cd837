/*
 * Coordinates app-wide startup and session work for the UI by reacting to lifecycle callbacks, the
 * account session, deep links and notification taps. onCreate starts session observation, syncs
 * the push token and loads the facility; that facility's tracking type and flags decide analytics
 * setup and app-state updates. onStart refreshes app state and may refetch the facility. A
 * non-null session triggers customer setup and starts a deep-link collector that passes URLs to
 * DeepLinkRouter. Screens read three state flows (redirect target, navigation route and logged-in
 * status), and the facilityInfo field is shared by the lifecycle callbacks and the refetch helper.
 */
package com.evsara.golfapp.presentation.ui.app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsara.golfapp.presentation.ui.app.analytics.AppAnalytics
import com.evsara.golfapp.presentation.ui.commons.navigation.DeepLinkRouter
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.commons.utils.ToggleState
import com.evsara.golfapp.presentation.usecase.account.SyncPushNotificationsTokenUseCase
import com.evsara.golfapp.presentation.usecase.chat.ConnectChatUserUseCase
import com.evsara.golfapp.repository.app.AppConfigRepository
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.golfapp.repository.onboarding.OnboardingRepository
import com.evsara.shared.common.analytics.Analytics
import com.evsara.shared.common.utils.ConnectionMonitor
import com.evsara.shared.presentation.ui.app.deeplink.BranchLinkHandler
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.account.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.analytics.events.AnalyticsEvent.AppEvents
import analytics.EventParam.EventParams
import facility.Facility
import facility.ScoringAvailability
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.models.AnalyticsTrackingType
import app.models.NotificationType
import redirect.RedirectTarget
import reminder.ReminderType

@HiltViewModel
class AppViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val facilityRepository: FacilityRepository2,
    private val appConfigRepository: AppConfigRepository,
    private val onboardingRepository: OnboardingRepository,

    private val syncPushNotificationsTokenUseCase: SyncPushNotificationsTokenUseCase,
    private val analyticsIdentityHandler: AppAnalytics,
    private val branchLinkHandler: BranchLinkHandler,
    private val internalAnalyticsTracker: Analytics,
    private val deepLinkRouter: DeepLinkRouter,
    private val connectChatUserUseCase: ConnectChatUserUseCase,
    private val chatRedirectDataHolder: ToggleState,
    private val networkConnectivityHandler: ConnectionMonitor
) : BaseSharedViewModel() {

    /**
     * Holds the screen a notification tap should open, and is written only by sendRedirectEvent.
     */
    private val redirectState = MutableStateFlow<RedirectTarget?>(null)
    private val navigationState = MutableStateFlow<NavRoutes?>(null)
    private val loggedInState = MutableStateFlow<Boolean?>(null) // initially undefined

    private var deepLinkJob: Job? = null

    private fun handleDeepLink() {
        // A collector that is still running is kept, so repeated session emissions add no second
        // collector; a finished or cancelled job is replaced by a new one.
        if (deepLinkJob?.isActive == true) return
        deepLinkJob = viewModelScope.launch {
            // Null link data and links without a URL are dropped, so the router only ever receives
            // non-null URLs.
            branchLinkHandler.observeLinkData()
                .map { it?.url }
                .filterNotNull()
                .collect { url -> deepLinkRouter.routeFeedDeepLink(url) }
        }
    }

    /**
     * Fetches the customer with true first, so the analytics identity and property syncs that
     * follow run after that fetch inside the same block.
     */
    private fun initCustomerInfo() = runSafely {
        accountRepository.fetchCustomerInfo(true)
        analyticsIdentityHandler.identifyCustomer()
        analyticsIdentityHandler.syncCustomerProperties()
        analyticsIdentityHandler.syncCustomerState()
    }

    private fun invalidateFacilityInfo() {
        // While facilityInfo is still null, for example before onCreate's fetch has stored a
        // facility, nothing is refetched.
        facilityInfo?.let {
            when (it.scoringAvailability) {
                // Only these two scoring states trigger a refetch with true; any other state keeps
                // the cached facility.
                ScoringAvailability.NONE, ScoringAvailability.ADMIN_ONLY -> {
                    runSafely(createViewModelScope()) {
                        facilityInfo = facilityRepository.fetchFacility(true)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Session observation starts first, so getLoggedInFlow can emit even while the push and
        // facility work below is still pending.
        observeSession()

        runSafely(createViewModelScope()) {
            syncPushNotificationsTokenUseCase.sync()
        }
        runSafely(createViewModelScope()) {
            val facility = facilityRepository.fetchFacility(false)
            facilityInfo = facility
            if (facility.analyticsTrackingType != AnalyticsTrackingType.NONE) {
                // Analytics destinations are set only when the facility's tracking type is not
                // NONE; with NONE, facility identification is skipped too.
                analyticsTracker.setDestinations(*Analytics.allDestinations())
                analyticsIdentityHandler.identifyFacility(facility)
                analyticsIdentityHandler.syncFacilityProperties()
            }
            if (facility.requiresAppStateUpdate) {
                appStateHandler.updateState()
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // The monitor is bound to the owner's lifecycle scope on each start and unbound in onStop,
        // so the bind and unbind calls stay paired.
        networkConnectivityHandler.bindScope(owner.lifecycleScope)

        viewModelScope.launch {
            appStateHandler.refreshState()
            // This reads facilityInfo as it is when the coroutine runs, so on an early start it
            // may still be null and the property sync is skipped.
            facilityInfo?.let { info ->
                if (info.analyticsTrackingType != AnalyticsTrackingType.NONE)
                    analyticsIdentityHandler.syncFacilityProperties()
            }
        }
        invalidateFacilityInfo()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        networkConnectivityHandler.unbindScope()
    }

    fun getRedirectState(): StateFlow<RedirectTarget?> = redirectState

    fun getNavigationState(): StateFlow<NavRoutes?> = navigationState

    /**
     * Drops the initial null, so collectors receive nothing until the first session emission; for
     * example, a null session then yields false.
     */
    fun getLoggedInFlow(): Flow<Boolean> = loggedInState.filterNotNull()

    /**
     * Collects the account session and updates the logged-in state.
     */
    private fun observeSession() {
        viewModelScope.launch {
            accountRepository.sessionFlow()
                .onEach { session ->
                    loggedInState.emit(session != null)
                }
                .collect { session ->
                    if (session != null) {
                        // Customer setup runs only for a non-null session, and again on each later
                        // non-null emission; the deep-link collector is started once.
                        initCustomerInfo()
                        handleDeepLink()
                    }
                }
        }
    }

    fun acknowledgeRedirect() {
        viewModelScope.launch {
            // Resets navigationState to null, so observers of getNavigationState see no pending
            // route.
            navigationState.emit(null)
        }
    }

    /**
     * Holds the last fetched facility: it is null until onCreate stores one, and
     * invalidateFacilityInfo may replace it.
     */
    private var facilityInfo: Facility? = null

    fun handleChatDeeplink(deeplink: String?) {
        // A null deeplink does nothing; a non-null one sets the toggle and opens the channel only
        // when connect() returns a non-null value.
        deeplink?.let { url ->
            runSafely {
                connectChatUserUseCase.connect()?.let {
                    chatRedirectDataHolder.enabled = true
                    deepLinkRouter.emitChannelOpen(url)
                }
            }
        }
    }

    fun onNotificationPermissionGranted() {
        viewModelScope.launch {
            appConfigRepository.invalidateNotificationPermissionStatus(true)
        }
    }

    fun sendRedirectEvent(type: NotificationType, reminderType: Int) {
        // For example, a LOCAL notification with SPIN_THE_WHEEL emits WHEEL_OF_LUCK and tracks
        // SPIN_AGAIN, while YARDS_CLAIM emits YARDS and tracks YARDS_REMINDER.
        val reminder = ReminderType.fromValue(reminderType)
        runSafely {
            redirectState.emit(
                when (type) {
                    NotificationType.LOCAL -> {
                        when (reminder) {
                            ReminderType.SPIN_THE_WHEEL -> RedirectTarget.WHEEL_OF_LUCK
                            ReminderType.YARDS_CLAIM -> RedirectTarget.YARDS
                            else -> null
                        }
                    }
                    // Remote notifications always clear the redirect target to null, but they are
                    // still tracked as SERVER below.
                    NotificationType.REMOTE -> null
                }
            )
        }
        val notificationKind = when (type) {
            NotificationType.LOCAL -> {
                when (reminder) {
                    ReminderType.YARDS_CLAIM -> EventParams.NotificationKind.YARDS_REMINDER
                    ReminderType.SPIN_THE_WHEEL -> EventParams.NotificationKind.SPIN_AGAIN
                    else -> return
                }
            }
            NotificationType.REMOTE -> EventParams.NotificationKind.SERVER
        }
        trackEvent(AppEvents.PushNotificationOpenedApp(notificationKind))
    }
}
