/*
 * Adds analytics and navigation to the shared notifications ViewModel, to which it passes the
 * repositories and date utilities. On each lifecycle start it marks buddy analytics as coming from
 * the notifications screen. It also starts one collector on retryFlow that reports a
 * NotificationsViewed event per emitted value. Link taps and post-event taps are forwarded to
 * DeepLinkRouter from viewModelScope.
 */
package com.evsara.golfapp.presentation.ui.notifications

import app.analytics.events.EventProperty.ActionProperties.ActionLocation.ActionLocationScreen
import app.analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsara.golfapp.presentation.ui.buddies.common.utils.BuddiesAnalyticsDataHolder
import com.evsara.golfapp.presentation.ui.commons.navigation.DeepLinkRouter
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.notifications.BaseNotificationsViewModel
import com.evsara.shared.repository.buddy.BuddyRepository
import com.evsara.shared.repository.notifications.NotificationsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import posts.PostEvent

/**
 * Notifications ViewModel
 *
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(
    notificationsRepository: NotificationsRepository,
    buddyRepository: BuddyRepository,
    dateUtils: DateTimeUtils,
    private val deepLinkRouter: DeepLinkRouter,
    private val buddiesAnalyticsDataHolder: BuddiesAnalyticsDataHolder
) : BaseNotificationsViewModel(
    notificationsRepository = notificationsRepository,
    buddyRepository = buddyRepository,
    dateUtils = dateUtils
) {
    /**
     * Holds the collector started by the latest onStart. It is null before the first start and is
     * cancelled before being replaced, so starts never stack collectors.
     */
    private var retryCollectorJob: Job? = null

    override fun onBuddyRequestDeclined() {
        // Declines made from this screen are reported with the NOTIFICATIONS location and a null
        // second argument.
        trackEvent(
            AnalyticsEvent.Buddies.BuddyRequestDeclined(
                ActionLocationScreen.NOTIFICATIONS,
                null,
            )
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        // The base handling runs first, then this screen's analytics setup.
        super.onStart(owner)

        // Set the location for buddy analytics when viewing Notifications
        buddiesAnalyticsDataHolder.location = ActionLocationScreen.NOTIFICATIONS

        // Launched in the owner's lifecycleScope, so this collector ends with the owner (or at
        // the next start) rather than with the ViewModel.
        retryCollectorJob?.cancel()
        retryCollectorJob = owner.lifecycleScope.launch {
            // buffer(1) lets the flow emit one value ahead of a slow trackEvent. Each emitted
            // value, named pageNumber, is sent as unreadCount.
            retryFlow.buffer(1).collect { pageNumber ->
                trackEvent(
                    AnalyticsEvent.ScreenViews.NotificationsViewed(unreadCount = pageNumber)
                )
            }
        }
    }

    override fun openLink(path: String) {
        // Routing is launched in viewModelScope, so it is cancelled when the ViewModel is cleared
        // rather than when the screen stops.
        viewModelScope.launch {
            deepLinkRouter.routeFeedDeepLink(path)
        }
    }

    override fun showNotificationDetail(type: PostEvent) {
        viewModelScope.launch {
            // A post event goes to routePostEvent, while plain paths from openLink go to
            // routeFeedDeepLink.
            deepLinkRouter.routePostEvent(type)
        }
    }
}
