/*
 * Backs the yards rewards feature: it reads and changes a yards balance, daily collections, weekly
 * streaks, store items and store orders by combining a remote yards service, cache data sources,
 * loadable resources and a local order table. One-shot calls run in withContext on the IO
 * dispatcher, and most flows are moved there with flowOn. Calls that change backend state also
 * clear the caches they make stale: redeeming clears store history and item details, collecting
 * daily yards clears the weekly streak, and earning referral yards clears store history.
 * Completing a redemption by code stores the order locally, and updateYardState later checks that
 * table to decide whether an item's yards were spent.
 */
package com.evsara.shared.repository.yards

import app.rewards.EarnYardType
import app.rewards.YardReward
import rewards.YardRewardsProcessor
import app.yards.mappers.toEarnYardEventInfo
import app.yards.mappers.toStreakDays
import app.yards.mappers.toYardInfo
import app.yards.mappers.toYardOrder
import app.yards.mappers.toYardOrderEntity
import app.yards.mappers.toYardShopItemDetails
import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import yards.YardsApi as YardsService
import com.evsara.shared.networkservice.api.yards.dto.CancelYardRedemptionDto
import com.evsara.shared.networkservice.api.yards.dto.CollectYardsRequestDto
import com.evsara.shared.networkservice.api.yards.dto.CompleteYardRedemptionRequestDto
import com.evsara.shared.networkservice.api.yards.dto.EarnYardsRequestDto
import com.evsara.shared.networkservice.api.yards.dto.GetEarnedYardEventInfoRequestDto
import com.evsara.shared.networkservice.api.yards.dto.RedeemYardStoreItemRequestDto
import com.evsara.shared.networkservice.api.yards.dto.YardShopItemDetailsDto
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryDto
import com.evsara.shared.networkservice.api.yards.dto.YardsWeeklyStreakDto
import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.CacheDataSource
import com.evsara.shared.repository.common.utils.asOutput
import com.evsara.shared.repository.payment.utils.PaymentProcessorDataProvider
import balance.UserRepository
import com.evsara.shared.repository.yards.resource.YardEventsResource
import com.evsara.shared.repository.yards.resource.SolbeZoItemResource
import com.evsara.shared.repository.yards.resource.YardsOrdersResource
import com.evsara.shared.repository.yards.resource.YardsStoreItemResource
import de.EarnYardEventInfo
import de.ItemType
import de.StreakDay
import de.YardEvent
import de.YardOrder
import de.YardStoreItem
import de.SolbeZoItem
import de.YardsInfo
import de.YardsStoreItemDetails
import com.evsara.shared.storage.common.db.insertYardOrder
import entities.YardOrderEntity
import com.evsara.shared.storage.yards.YardsOrderDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import com.evsara.shared.networkservice.api.yards.dto.GetYardShopItemDetailsRequestDto
import com.evsara.shared.repository.yards.resource.asFlow

/**
 * Each dependency is injected, and the class keeps no state of its own beyond them, so cached
 * values live only in the data sources, resources and DAO.
 */
class YardsRepositoryImplementation @javax.inject.Inject constructor(
    private val yardsEventsResource: YardEventsResource,
    private val weeklyStreakDataSource: CacheDataSource<YardsWeeklyStreakDto>,
    private val yardsStoreItemResource: YardsStoreItemResource,
    private val solbeZoItemResource: SolbeZoItemResource,
    private val yardsOrdersResource: YardsOrdersResource,
    private val yardsOrderDao: YardsOrderDao,
    private val yardsStoreHistoryDataSource: CacheDataSource<YardsStoreHistoryDto>,
    private val yardsService: YardsService,
    private val yardRewardsProcessor: YardRewardsProcessor,
    private val yardsBalanceProcessor: UserRepository,
    private val hostEntityContextProvider: FacilityRepository,
    private val yardsShopItemDetailsDataSource: CacheDataSource<YardShopItemDetailsDto>,
    private val paymentProcessorDataProvider: PaymentProcessorDataProvider,
    private val dateUtils: DateTimeUtils,
    private val dispatcherProvider: DispatcherProvider
) : YardsRepository {
    /**
     * Gets available number of yards that can be redeemed
     */
    override suspend fun getOpenYardCount(): Int =
        withContext(dispatcherProvider.io()) {
            // The count comes from the balance held by the user repository, not from a service
            // call.
            yardsBalanceProcessor.getYardsBalance()
        }

    /**
     * Cancels the redemption of the order with [id]
     */
    override suspend fun removeYard(id: Int) {
        withContext(dispatcherProvider.io()) {
            // The unwrapped payload is discarded, and no cache is cleared here, so cached store
            // history and item details keep their old values until they are refreshed.
            yardsService.cancelYardRedemption(CancelYardRedemptionDto(id)).unwrap()
        }
    }

    /**
     * Observe yards history
     */
    override fun observeYards(refresh: Boolean): Flow<List<SolbeZoItem>> =
        solbeZoItemResource.asFlow(true, refresh).flowOn(dispatcherProvider.io())


    /**
     * Loads yards history
     */
    override suspend fun loadYards(refresh: Boolean): List<SolbeZoItem>? =
        withContext(dispatcherProvider.io()) {
            // Returns whatever the resource outputs, which may be null.
            solbeZoItemResource.asOutput(refresh = refresh)
        }


    /**
     * Fetches the earn yard event info for [id]
     */
    override suspend fun getYardDetails(id: Int): EarnYardEventInfo =
        withContext(dispatcherProvider.io()) {
            // This pattern adds seconds and a literal T separator, unlike the minute-precision
            // pattern that the collect and earn requests use.
            val request = GetEarnedYardEventInfoRequestDto(
                id = id,
                currentDate = dateUtils.formatSystemZonedDateTime(dateUtils.currentEpochMillis(), "yyyy-MM-dd'T'HH:mm:ss")
            )
            yardsService.getEarnedYardEventInfo(request).unwrap().toEarnYardEventInfo()
        }

    /**
     * Asychronously loads a yard by unique Id
     */
    override suspend fun getYardStatus(id: Int, refresh: Boolean): YardsStoreItemDetails =
        withContext(dispatcherProvider.io()) {
            // The cache holds one item's details: another item's are fetched.
            if (yardsShopItemDetailsDataSource.currentValue()?.productId != id) yardsShopItemDetailsDataSource.clear()
            // Example: if the cache holds productId 7 and id is 9, it was cleared above, so
            // getData has to use the service call instead of handing back item 7's details. An
            // empty cache has a null productId, so it is also cleared, which has no effect.
            yardsShopItemDetailsDataSource
                .getData(
                    nullableCall = { yardsService.getYardShopItemDetails(GetYardShopItemDetailsRequestDto(id)).unwrap() },
                    forceRefresh = refresh
                )
                .toYardShopItemDetails()
        }

    /**
     * Asychronously loads a yard by unique Id
     */
    override suspend fun getYardSummary(id: Int, refresh: Boolean): YardOrder =
        withContext(dispatcherProvider.io()) {
            // orEmpty turns a null output into an empty list, so both missing data and a missing
            // id end in NoSuchElementException from first.
            yardsOrdersResource.asOutput(true, refresh).orEmpty().first { order -> order.id == id }
        }

    /**
     * Redeems [id] yard item from [state]
     */
    override suspend fun updateYardState(id: Int, state: Boolean) {
        withContext(dispatcherProvider.io()) {
            // The id is sent together with the redeemed flag, and the backend decides what the
            // flag means for that item.
            yardsService.redeemYardShopItem(
                RedeemYardStoreItemRequestDto(id = id, isRedeemed = state)
            ).unwrap()

            // Both caches now describe the state before redemption, so they are dropped and the
            // next reads fetch fresh values.
            yardsStoreHistoryDataSource.clear();
            yardsShopItemDetailsDataSource.clear();

            // Ordering a store item (not marking a stored order used) spent its yards, whether the
            // card or golf cash (state) paid its cash.
            if (!state || yardsOrderDao.getAll().none { order -> order.orderNumber == id }) spendItemYards(id)
        }
    }

    /** The stored balance follows the backend's after a store item [id] was redeemed. */
    private suspend fun spendItemYards(id: Int) {
        // The price comes only from locally loaded store items. If the list is null or has no item
        // with this id, the balance is left unchanged. Example: an item priced 250 yards calls
        // addYardsBalance(-250).
        yardsStoreItemResource.loadLocal()?.find { item -> item.id == id }?.let { item ->
            yardsBalanceProcessor.addYardsBalance(-item.yards)
        }
    }

    /**
     * Claims the daily yards and returns the number of yards claimed, or 0 if none
     */
    override suspend fun getYardTotal(): Int =
        withContext(dispatcherProvider.io()) {
            val request = CollectYardsRequestDto(
                currentDate = dateUtils.formatSystemZonedDateTime(dateUtils.currentEpochMillis(), "yyyy-MM-dd HH:mm")
            )

            // A null yardsInfo or a null amount leaves yardCount null.
            val yardCount = yardsService.collectDailyYards(request).unwrap().yardsInfo?.amount?.toInt()
            // Null, zero and negative amounts all count as nothing collected, and no cache or
            // balance is touched.
            if (yardCount == null || yardCount <= 0) {
                0
            } else {
                // A successful collection changes the weekly streak, so its cache is cleared and
                // listYardEvents fetches it again.
                weeklyStreakDataSource.clear();
                // Example: an amount of 5 invalidates the balance with 5, and getYardTotal returns
                // 5.
                yardRewardsProcessor.invalidateYardsBalance(yardCount)
                yardCount
            }
        }

    /**
     * Redeems yard for [id] yard and [yardItemType] yard item type
     */
    override suspend fun updateYardDetails(id: Int, yardItemType: ItemType) {
        withContext(dispatcherProvider.io()) {

            // Only UNKNOWN items can take the referral path, and only when the payment processor
            // data has a nonzero credit card processor type. Every other combination is handled by
            // updateYardState.
            when (yardItemType) {
                ItemType.UNKNOWN ->
                    if (paymentProcessorDataProvider.getPaymentProcessorData().creditCardProcessorType != 0) {
                        // The item id is sent as the reference id of a REFERRAL earn event,
                        // stamped to the minute.
                        val request = EarnYardsRequestDto(
                            type = EarnYardType.REFERRAL.code,
                            currentDate = dateUtils.formatSystemZonedDateTime(dateUtils.currentEpochMillis(), "yyyy-MM-dd HH:mm"),
                            referenceId = id
                        )
                        // The history cache is cleared and the store item resource is triggered
                        // before earnYards is called.
                        yardsStoreHistoryDataSource.clear()
                        yardsStoreItemResource.trigger()
                        yardsService.earnYards(request).unwrap()
                    } else {
                        // The redeemed flag is the inverse of the type's completed flag. Example:
                        // completed false sends state true, so updateYardState spends the yards
                        // only if no stored order has this orderNumber.
                        this@YardsRepositoryImplementation.updateYardState(id, !yardItemType.completed)
                    }

                else -> this@YardsRepositoryImplementation.updateYardState(id, !yardItemType.completed)
            }

            // These types are redeemed at once (isRedeemed), so updateYardState left their yards to
            // be spent here.
            if (!yardItemType.completed) spendItemYards(id)
        }
    }

    /**
     * Observes the yards store items
     */
    override suspend fun observeYardHistory(refresh: Boolean): Flow<List<YardStoreItem>> =
        yardsStoreItemResource.asFlow(refresh = true, force = refresh)
            .flowOn(dispatcherProvider.io())

    /**
     * Earns spin and win yards for [id] and updates the yards balance
     */
    override suspend fun getYardSchedule(id: Int): YardsInfo =
        withContext(dispatcherProvider.io()) {
            // The id becomes the reference id of a SPIN_AND_WIN earn event.
            val request = EarnYardsRequestDto(
                type = EarnYardType.SPIN_AND_WIN.code,
                currentDate = dateUtils.formatSystemZonedDateTime(dateUtils.currentEpochMillis(), "yyyy-MM-dd HH:mm"),
                referenceId = id
            )

            // A response without yardsInfo stops here with an IllegalStateException.
            val payload: YardsInfoDto = yardsService.earnYards(request).unwrap().yardsInfo
                ?: throw IllegalStateException("Unable to parse yards info")

            // checkNotNull also throws IllegalStateException when the mapper returns null, so both
            // failures surface the same way.
            with(checkNotNull(payload.toYardInfo()) { "Unable to parse yards info" }) {
                // The balance is replaced, not added to. Example: an amountValue of 120 sets the
                // balance to 120 whatever it held before.
                yardsBalanceProcessor.setYardsBalance(amountValue)
                // The mapped info is returned after the balance update.
                this
            }
        }

    /**
     * Loads the yards store orders
     */
    override suspend fun listYardStores(refresh: Boolean): List<YardOrder>? =
        withContext(dispatcherProvider.io()) {
            // Unlike getYardSummary, this passes through a null output and does not filter by id.
            yardsOrdersResource.asOutput(true, refresh)
        }

    /**
     * Loads the weekly streak days
     */
    override suspend fun listYardEvents(refresh: Boolean): List<StreakDay> =
        withContext(dispatcherProvider.io()) {
            // This cache is cleared by getYardTotal after a positive collection, so later calls
            // fetch a fresh streak even when refresh is false.
            weeklyStreakDataSource
                .getData(
                    nullableCall = { yardsService.getWeeklyStreak().unwrap() },
                    forceRefresh = refresh
                ).toStreakDays()
        }

    /**
     * Observes the yard rewards
     */
    override fun observeYardStoreHistory():
            Flow<YardReward> = yardRewardsProcessor.getRewards()

    /**
     * Completes the redemption of the item with [code] and stores the resulting order locally
     */
    override suspend fun findYardByCode(code: String): YardOrder =
        withContext(dispatcherProvider.io()) {
            val request = CompleteYardRedemptionRequestDto(code = code)
            // The raw response is kept so that it can be unwrapped and checked in one step.
            val payload = yardsService.completeYardRedemption(request)

            // A response without a store history item fails with IllegalStateException.
            val apiResult = checkNotNull(payload.unwrap().storeHistoryItem) {
                "Unable to parse the yards store order"
            }
            // The DTO is mapped to a storage entity first, because both the local table and the
            // returned order are built from that entity.
            val entity: YardOrderEntity = checkNotNull(apiResult.toYardOrderEntity()) {
                "Unable to parse the yards store order"
            }

            // The insert comes before the final mapping, so the order stays stored even if that
            // mapping fails. It also makes observeYardStores emit, and it lets updateYardState
            // find this orderNumber.
            yardsOrderDao.insertYardOrder(entity)

            // The facility time zone is read on every mapping and is not cached here.
            entity.toYardOrder(dateUtils = dateUtils, timezone = hostEntityContextProvider.fetchFacilityTimeZone())
                ?: throw IllegalStateException("Unable to parse the yards store order")
        }


    /**
     * Observes the yard events
     */
    override suspend fun observeYardStreaks(refresh: Boolean):
            Flow<List<YardEvent>> =
        yardsEventsResource.asFlow(refresh)
            .flowOn(dispatcherProvider.io())


    /**
     * Observes the locally stored yards store orders
     */
    override fun observeYardStores(): Flow<List<YardOrder>> =
        yardsOrderDao.observeOrders()
            .map { pojos ->
                pojos.map { pojo -> pojo.toYardOrder(dateUtils = dateUtils, timezone = hostEntityContextProvider.fetchFacilityTimeZone())!! }
            }
            .flowOn(dispatcherProvider.io())
}
