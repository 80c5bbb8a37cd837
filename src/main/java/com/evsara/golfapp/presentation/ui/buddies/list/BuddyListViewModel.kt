/*
 * Extends the shared buddy list view model with analytics. On each resume it records the buddy
 * profile screen as the action location in the shared analytics holder. It also tracks the
 * add-buddy click before the base handling runs.
 */
package com.evsara.golfapp.presentation.ui.buddies.list

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty.ActionProperties.ActionLocation.ActionLocationScreen
import androidx.lifecycle.LifecycleOwner
import com.evsara.golfapp.presentation.ui.buddies.common.utils.BuddiesAnalyticsDataHolder
import com.evsara.shared.presentation.ui.buddies.list.BaseBuddyListViewModel
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchUseCase
import com.evsara.shared.repository.buddy.BuddyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BuddyListViewModel
    @Inject
    constructor(
        customerSearchProvider: BuddySearchUseCase,
        buddyRepository: BuddyRepository,
        internalResourceProvider: ResourceProvider,
        private val buddiesAnalyticsDataHolder: BuddiesAnalyticsDataHolder,
    ) : BaseBuddyListViewModel(customerSearchProvider, buddyRepository, internalResourceProvider) {
        // The base resume runs first, and then the location is set again on every resume, so code
        // that reads the holder afterwards sees BUDDY_PROFILE.
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            buddiesAnalyticsDataHolder.location = ActionLocationScreen.BUDDY_PROFILE
        }

        override fun onAddBuddyClick() {
            // The click event is tracked before the base class handles the click.
            trackEvent(AnalyticsEvent.Buddies.AddNewBuddyButton)
            super.onAddBuddyClick()
        }
    }
