/*
 * Awards yards for in-app actions, broadcasts each accepted reward to collectors, credits the
 * stored balance and logs an analytics event. earnYards asks the yards service what an action is
 * worth and passes the result to processReward. processReward drops the reward when yards are off
 * for the facility or the amount is not positive. An accepted reward is first emitted on the flow
 * returned by getRewards, then invalidateYardsBalance clears both cached data sources and adds the
 * amount to the stored balance, and only then is the reward tracked.
 */
package com.evsara.golfapp.repository.yards.provider

import analytics.AnalyticsProperties
import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty.StoreItemProperties.YardsReceivedLocation.YardsReceivedSource
import yards.YardsApi
import balance.UserRepository
import com.evsara.golfapp.storage.facility.FacilityDao
import com.evsara.shared.common.analytics.Analytics
import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.JsonSerializer
import facility.mappers.toFacility
import com.evsara.shared.networkservice.api.yards.dto.EarnYardsRequestDto
import com.evsara.shared.networkservice.api.yards.dto.YardEventsDto
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.CacheDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.yards.mappers.toTypedYardInfoOrNull
import rewards.RewardsProcessor as YardRewardsProcessor
import app.rewards.EarnYardType
import app.rewards.YardReward

@Singleton
class YardRewardsProcessorImplementation @Inject constructor(
    private val facilityDao: FacilityDao,
    private val yardsService: YardsApi,
    private val yardsStoreDataSource: CacheDataSource<YardsStoreDto>,
    private val yardEventsDataSource: CacheDataSource<YardEventsDto>,
    private val yardsBalanceProcessor: UserRepository,
    private val dateUtils: DateTimeUtils,
    private val analyticsTracker: Analytics,
    private val dispatcherProvider: DispatcherProvider,
    private val serializerUtils: JsonSerializer,
) : YardRewardsProcessor {

    /**
     * Created with no replay or buffer, so emit suspends until every current collector has taken
     * the reward. A collector that subscribes later never sees earlier rewards.
     */
    private val rewardsFlow = MutableSharedFlow<YardReward>()

    /**
     * Reports disabled unless a stored facility exists, maps successfully and has isYardsEnabled
     * set to true, so a missing facility counts as disabled. The read runs on the IO dispatcher.
     */
    private suspend fun isYardsDisabled(): Boolean = withContext(dispatcherProvider.io()) {
        facilityDao.getFacility()?.toFacility(serializerUtils)?.isYardsEnabled != true
    }

    private fun trackRewardEvent(reward: YardReward, isManualScoreRecording: Boolean) {
        val yardReceivedEvent = AnalyticsEvent.Yards.YardsReceived(
            amount = reward.amount,
            message = reward.description,
            location = when (reward.type) {
                EarnYardType.ADD_BUDDY -> YardsReceivedSource.BUDDY_ACCEPTED
                EarnYardType.BOOK_TEE_TIME -> YardsReceivedSource.TEE_TIME
                EarnYardType.LOAD_BRASAVIO -> YardsReceivedSource.GC_RELOAD
                EarnYardType.PAY_SOMEONE -> YardsReceivedSource.GC_SENT
                EarnYardType.MAKE_POST -> YardsReceivedSource.FEED_POSTED
                EarnYardType.RECORD_SCORE -> if (isManualScoreRecording) {
                    YardsReceivedSource.GPS_SCORE_MANUAL
                } else {
                    YardsReceivedSource.GPS_SCORE_AUTO
                }

                EarnYardType.ADD_PROFILE_PICTURE -> YardsReceivedSource.PROFILE_PICTURE
                EarnYardType.SPIN_AND_WIN -> YardsReceivedSource.SPIN_THE_WHEEL
                EarnYardType.FEED_COMMENT -> YardsReceivedSource.FEED_COMMENT
                EarnYardType.FEED_LIKE -> YardsReceivedSource.FEED_LIKE
                // Other reward types are not tracked
                else -> return
            },
        )
        analyticsTracker.trackAction(yardReceivedEvent)
    }

    override suspend fun earnYards(type: EarnYardType, delayType: YardReward.DelayType) {
        withContext(dispatcherProvider.io()) {
            // Skips the network call entirely when yards are off for the facility.
            if (isYardsDisabled()) return@withContext
            // The request carries the action's code and the current time formatted as
            // year-month-day hours:minutes.
            val request = EarnYardsRequestDto(
                type = type.code,
                currentDate = dateUtils.formatSystemZonedDateTime(dateUtils.currentEpochMillis(), "yyyy-MM-dd HH:mm"),
            )
            val response = yardsService.earnYards(request).unwrap()
            // The mapping may yield null, which processReward treats as no reward.
            val reward = response.yardsInfo.toTypedYardInfoOrNull(
                type = type,
                delayType = delayType,
            )
            processReward(reward)
        }
    }

    /**
     * The argument is added to the stored balance rather than replacing it, so a stored 120 with
     * 30 becomes 150. Both caches are cleared first, dropping the cached store and event data.
     */
    override suspend fun invalidateYardsBalance(yardsBalance: Int) {
        withContext(dispatcherProvider.io()) {
            yardsStoreDataSource.clear()
            yardEventsDataSource.clear()
            yardsBalanceProcessor.addYardsBalance(amount = yardsBalance)
        }
    }

    override fun getRewards(): Flow<YardReward> {
        return rewardsFlow
    }

    override suspend fun processReward(reward: YardReward?, isManualScoreRecording: Boolean) {
        if (isYardsDisabled()) return
        // A null reward, or one worth zero or fewer yards such as -5, ends here with nothing
        // emitted, credited or tracked.
        if (reward == null || reward.amount <= 0) return

        // Emitting before crediting means collectors are notified before the stored balance
        // reflects the reward.
        rewardsFlow.emit(reward)
        invalidateYardsBalance(yardsBalance = reward.amount)

        trackRewardEvent(reward = reward, isManualScoreRecording = isManualScoreRecording)
    }
}
