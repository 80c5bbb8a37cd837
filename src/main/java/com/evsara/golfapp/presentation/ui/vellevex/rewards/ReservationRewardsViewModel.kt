/*
 * Exposes the current booking's reward balance and promotions as UI state and applies a reward the
 * user picks. On construction the view model starts collecting the repository's booking flow and
 * maps its first reward program into a RewardsUiState, which is published through rewardsFlow.
 * Separately, applyReward emits a loading alert, asks the repository to apply the reward, tracks
 * an analytics event for it and then emits an alert effect.
 */
package com.evsara.golfapp.presentation.ui.vellevex.rewards

import alert.AlertState
import midazo.PromoDiscount
import com.evsara.golfapp.presentation.ui.vellevex.commons.analytics.AnalyticsDataHolder
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.reservation.ReservationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.analytics.events.AnalyticsEvent
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rewards.RewardsItem
import rewards.RewardsUiState

@HiltViewModel
class ReservationRewardsViewModel @Inject constructor(
    private val reservationRepository: ReservationRepository,
    private val formatUtils: NumberFormatter,
    private val analyticsDataHolder: AnalyticsDataHolder
) : BaseSharedViewModel() {

    /**
     * Holds a default RewardsUiState until the first booking that has a reward program arrives.
     */
    private val rewardsState: MutableStateFlow<RewardsUiState> =
        MutableStateFlow(RewardsUiState())

    init {
        initRewards()
    }

    val rewardsFlow: StateFlow<RewardsUiState> = rewardsState

    private fun initRewards() {
        viewModelScope.launch {
            reservationRepository.observeCurrentBooking()
                .catch { processError(it) }
                .collect { booking ->
                    val firstSlot = booking.rewardPrograms.firstOrNull() ?: return@collect
                    val totalPrice = formatUtils.formatPlain(firstSlot.discount)
                    val rewards = firstSlot.promotions.map {
                        RewardsItem(
                            id = it.id,
                            title = it.name,
                            description = it.description,
                            price = formatUtils.formatPlain(it.amount),
                            canBeApplied = it.amount <= firstSlot.discount
                        )
                    }
                    rewardsState.emit(
                        RewardsUiState(
                            balance = totalPrice,
                            rewards = rewards
                        )
                    )
                }
        }
    }

    fun applyReward(rewardId: Int) {
        runSafely {
            mutableState.emit(AlertState.Loading)
            val promoCode = reservationRepository.applyRewardCode(rewardId)
            val items = promoCode.rewardPrograms.firstOrNull()?.promotions
            val appliedReward = items?.firstOrNull { it.id == rewardId }
            // If the applied reward is not in the response, the code and title fall back to empty
            // strings.
            val promoCodeStr = if (appliedReward != null) appliedReward.code else ""
            val rewardTitle = if (appliedReward != null) appliedReward.name else ""
            val baseProperties = analyticsDataHolder.properties
            val discount =
                promoCode.adjustments.find { it.name.equals(promoCodeStr, ignoreCase = true) }
            val rewardAmount = if (discount is PromoDiscount.PercentDiscount) discount.amount else 0.0
            trackEvent(
                AnalyticsEvent.MidaZoEvents.RewardAdded(baseProperties, rewardAmount, rewardTitle)
            )
            // This runs after tracking and replaces the loading alert with an alert effect.
            mutableState.emit(AlertState.AlertEffect())
        }
    }
}
