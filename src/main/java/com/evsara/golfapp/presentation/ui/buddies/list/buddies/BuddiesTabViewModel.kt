/*
 * Extends the shared buddies tab view model with analytics: the constructor forwards the
 * repository and use cases to the base class and keeps the analytics holder for itself.
 * trackScreenView records the screen view, and the removal hook records each removed buddy.
 */
package com.evsara.golfapp.presentation.ui.buddies.list.buddies

import app.analytics.events.AnalyticsEvent.Buddies.AllBuddiesScreenViewed
import app.analytics.events.AnalyticsEvent.Buddies.BuddyRemoved
import app.analytics.events.EventProperty.ActionProperties.ActionLocation.ActionLocationScreen
import app.analytics.events.EventProperty.ActionProperties.ProfileViewedLocation.ProfileViewedSource
import com.evsara.golfapp.presentation.ui.buddies.common.utils.BuddiesAnalyticsDataHolder
import com.evsara.shared.presentation.ui.buddies.list.buddies.BaseBuddiesTabViewModel
import com.evsara.shared.presentation.usecase.buddies.BuddiesListUseCase
import com.evsara.shared.presentation.usecase.buddies.BuddiesUseCase
import com.evsara.shared.repository.buddy.BuddyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BuddiesTabViewModel @Inject constructor(
    buddyRepository: BuddyRepository,
    getBuddySearchKeysUseCase: BuddiesListUseCase,
    searchBuddyUseCase: BuddiesUseCase,
    private val buddiesAnalyticsDataHolder: BuddiesAnalyticsDataHolder
) : BaseBuddiesTabViewModel(
    buddyRepository,
    getBuddySearchKeysUseCase,
    searchBuddyUseCase
) {

    /**
     * Location and source are written into the shared holder before the event is tracked, and they
     * stay there after this call for any later reader.
     */
    fun trackScreenView() {
        buddiesAnalyticsDataHolder.location = ActionLocationScreen.BUDDY_LIST
        buddiesAnalyticsDataHolder.source = ProfileViewedSource.BUDDY_LIST
        trackEvent(
            event = AllBuddiesScreenViewed
        )
    }

    /**
     * The location is fixed to the buddy list rather than read from the holder, and a null
     * username is passed on as is.
     */
    override fun onBuddyRemoved(buddyUsername: String?) {
        trackEvent(
            event = BuddyRemoved(
                location = ActionLocationScreen.BUDDY_LIST,
                buddyUsername = buddyUsername
            )
        )
    }

}
