/*
 * Hilt-injected membership view model that passes its account repository and date utilities to
 * BaseMembershipViewModel and changes only how loading changes are handled.
 */
package com.evsara.golfapp.presentation.ui.profile.membership

import app.analytics.events.AnalyticsEvent
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.course.memberships.BaseMembershipViewModel
import com.evsara.shared.repository.account.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MembershipViewModel @Inject constructor(
    accountRepository: AccountRepository,
    dateUtils:DateTimeUtils,
) : BaseMembershipViewModel(accountRepository,dateUtils) {

    /**
     * Every call records a MembershipsViewed analytics event carrying the loading flag, whether it
     * is true or false.
     */
    override fun setLoading(loading: Boolean) {
        trackEvent(AnalyticsEvent.ScreenEvents.MembershipsViewed(loading))
    }

}
