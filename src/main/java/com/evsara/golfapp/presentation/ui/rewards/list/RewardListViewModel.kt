/*
 * Rewards list view model for this app: it passes every injected dependency straight to
 * SharedRewardListViewModel in the same order, keeps no fields of its own, and adds one step,
 * recording a rewards-screen analytics event when a0 runs.
 */
package com.evsara.golfapp.presentation.ui.rewards.list

import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsEvent
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.ui.course.rewards.SharedRewardListViewModel
import com.evsara.shared.presentation.usecase.common.FormatTitleDateUseCase
import com.evsara.shared.presentation.usecase.common.GetPointsUseCase
import com.evsara.shared.repository.account.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RewardListViewModel @Inject constructor(
    accountRepository: AccountRepository,
    getTransactionSignUseCase: GetPointsUseCase,
    formatTitleDateUseCase: FormatTitleDateUseCase,
    formatUtils: NumberFormatter,
    dateUtils: DateTimeUtils,
) : SharedRewardListViewModel(
    accountRepository,
    getTransactionSignUseCase,
    formatTitleDateUseCase,
    formatUtils,
    dateUtils
) {

    /**
     * Runs the base a0 with the same owner first and only then tracks the screen-viewed event, so
     * the event always follows the base handling.
     */
    override fun a0(owner: LifecycleOwner) {
        super.a0(owner)
        trackEvent(AnalyticsEvent.ScreenEvents.RewardsScreenViewedEvent.instance)
    }
}
