/*
 * Adds analytics tracking to a shared buddy-requests view model, passing the repository and use
 * cases straight to the base class. The injected data holder carries state between calls: opening
 * the tab stores this screen as the action location, and accepting a request later reads it back.
 * So the tab-opened call must run first for accepted-request events to carry this screen.
 */
package com.evsara.golfapp.presentation.ui.buddies.list.requests

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty
import com.evsara.golfapp.presentation.ui.buddies.common.utils.BuddiesAnalyticsDataHolder
import com.evsara.shared.presentation.ui.buddies.list.requests.BaseBuddyRequestsTabViewModel
import com.evsara.shared.presentation.usecase.buddies.BuddiesListUseCase
import com.evsara.shared.presentation.usecase.buddies.BuddiesUseCase
import com.evsara.shared.repository.buddy.BuddyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BuddyRequestsTabViewModel @Inject constructor(
    buddyRepository: BuddyRepository,
    getBuddySearchKeysUseCase: BuddiesListUseCase,
    searchBuddyUseCase: BuddiesUseCase,
    private val buddiesAnalyticsDataHolder: BuddiesAnalyticsDataHolder
) : BaseBuddyRequestsTabViewModel(
    buddyRepository,
    getBuddySearchKeysUseCase,
    searchBuddyUseCase
) {

    /**
     * This override only records a profile-view event, using the username as both username and
     * name and sending no email.
     */
    override fun navigateToBuddyProfile(username: String) {
        trackEvent(
            AnalyticsEvent.Buddies.BuddyProfileViewed(
                buddyUsername = username,
                email = null,
                buddyName = username,
                location = EventProperty.ActionProperties.ProfileViewedLocation.ProfileViewedSource.BUDDY_LIST
            )
        )
    }
    
    fun onRequestsTabOpened() {
        buddiesAnalyticsDataHolder.location = EventProperty.ActionProperties.ActionLocation.ActionLocationScreen.BUDDIES_REQUEST_LIST
        trackEvent(AnalyticsEvent.Buddies.BuddiesRequestsScreenViewed)
    }
    
    /**
     * Reads whatever location the shared holder last had set.
     */
    override fun onBuddyRequestAccepted(username: String) {
        trackEvent(AnalyticsEvent.Buddies.BuddyRequestAccepted(buddiesAnalyticsDataHolder.location, username))
    }
}
