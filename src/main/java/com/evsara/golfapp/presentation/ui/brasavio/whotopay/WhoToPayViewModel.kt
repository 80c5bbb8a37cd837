/*
 * Supplies the app-specific hooks of BaseWhoToPayViewModel: whether the current facility can be
 * paid directly, read from the facility repository, plus analytics tracking. On each resume it
 * sets the analytics location. It tracks a selected-payee event before paying a customer and a
 * loaded event once data is in.
 */
package com.evsara.golfapp.presentation.ui.brasavio.whotopay

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty.ActionProperties.ActionLocation.ActionLocationScreen
import androidx.lifecycle.LifecycleOwner
import com.evsara.golfapp.presentation.ui.buddies.common.utils.BuddiesAnalyticsDataHolder
import com.evsara.golfapp.repository.facility.FacilityRepository
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.presentation.ui.brasavio.whotopay.BaseWhoToPayViewModel
import com.evsara.shared.repository.buddy.BuddyRepository
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WhoToPayViewModel @Inject constructor(
    private val facilityRepository: FacilityRepository2,
    private val buddiesAnalyticsDataHolder: BuddiesAnalyticsDataHolder,
    brasaVioRepository: BrasaVioRepository,
    buddyRepository: BuddyRepository
): BaseWhoToPayViewModel(
    brasaVioRepository,
    buddyRepository
) {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Set after the base onResume on every resume, so the location is restored each time the
        // screen returns to the foreground.
        buddiesAnalyticsDataHolder.location = ActionLocationScreen.SEARCH_BUDDIES
    }

    override suspend fun loadPayFacilityOption(): Boolean {
        val facility = facilityRepository.ensureFacilityInfo()
        return facility.isPayFacility
    }

    override fun beforePayCustomer() {
        // The source is always RECENT; the screen wires onRecentPayeeClick to onPayCustomerClick.
        trackEvent(AnalyticsEvent.BrasaVio.SelectedPayee(AnalyticsEvent.BrasaVio.SelectedPayee.PayeeSource.RECENT))
    }

    /**
     * For example, a pay facility with two recent payees tracks PayNowLoaded(false, true).
     */
    override fun onDataLoaded() {
        // The first flag is the negation of isPayFacility, and the second is true only when at
        // least one recent payee exists.
        trackEvent(AnalyticsEvent.BrasaVio.PayNowLoaded(!isPayFacility, getPayees().isNotEmpty()))
    }
}
