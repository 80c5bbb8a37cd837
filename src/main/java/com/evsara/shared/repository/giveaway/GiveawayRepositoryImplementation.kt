/*
 * Implements GiveawayRepository on top of GiveawayService and five caches, mapping network DTOs
 * into giveaway, entry, count and checkout models with DateTimeUtils for date fields. Every public
 * suspend method runs its work on the IO dispatcher. Reads go through the caches, which take a
 * forceRefresh flag or an id or request key, while submitEntry and updateGiveaway clear the entry
 * options cache after their call. refresh stores the current time as the last count visit and
 * clears the count cache, and getCurrentStats then reads that time back to build its request
 * parameter.
 */
package com.evsara.shared.repository.giveaway

import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawaysRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayOrderRequestDto
import com.evsara.shared.networkservice.common.models.dto.ErrorDto
import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawaysDto
import com.evsara.shared.networkservice.common.models.getDataOrThrow
import com.evsara.shared.networkservice.common.models.handleFailure
import com.evsara.shared.repository.giveaway.cache.ActiveGiveawaysCache
import com.evsara.shared.repository.giveaway.cache.EndedGiveawaysCache
import com.evsara.shared.repository.giveaway.cache.GiveawayCountCache
import com.evsara.shared.repository.giveaway.cache.GiveawayDetailsCache
import com.evsara.shared.repository.giveaway.cache.GiveawayEntryOptionsCache
import com.evsara.shared.repository.giveaway.models.PurchaseLimitException
import com.evsara.shared.repository.payment.utils.PaymentProcessorDataProvider
import com.evsara.shared.storage.session.SessionDataStore
import f8.ApiErrorMapper
import app.giveaway.mappers.toCheckoutGiveawayRequestDto
import app.giveaway.mappers.toEntries
import app.giveaway.mappers.toGetGiveawayCheckoutDataRequestDto
import app.giveaway.mappers.toGetGiveawaysRequestDto
import app.giveaway.mappers.toGiveawayCheckoutData
import app.giveaway.mappers.toGiveawayCount
import app.giveaway.mappers.toGiveawayDetails
import app.giveaway.mappers.toGiveawayDetailsList
import app.giveaway.mappers.toGiveawayDetailsOrNull
import app.giveaway.mappers.toGiveawayOrderRequestDto
import jd.CheckoutGiveawayInput
import jd.Giveaway
import jd.GiveawayEntry
import jd.GiveawayOrderInput
import jd.GetGiveawaysInput
import jd.GetGiveawayCheckoutDataInput
import jj.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import u7.GiveawayService

class GiveawayRepositoryImplementation @Inject constructor(
    private val giveawayService: GiveawayService,
    private val giveawayCountCacheDataSource: GiveawayCountCache,
    private val activeGiveawaysDataSource: ActiveGiveawaysCache,
    private val endedGiveawaysDataSource: EndedGiveawaysCache,
    private val giveawayDetailsDataSource: GiveawayDetailsCache,
    private val giveawayEntryOptionsDataSource: GiveawayEntryOptionsCache,
    private val paymentProcessorDataProvider: PaymentProcessorDataProvider,
    private val sessionDataStore: SessionDataStore,
    private val dateUtils: DateTimeUtils,
    private val dispatcherProvider: DispatcherProvider,
) : GiveawayRepository {
    /**
     * Searches every cached response, skipping null responses and null giveaway lists, and maps
     * the first giveaway whose id matches; the result is null if no entry matches or if the mapper
     * returns null for it.
     */
    private fun findGiveawayInMap(
        map: Map<GetGiveawaysRequestDto, GiveawaysDto?>,
        giveawayId: Int,
    ): Giveaway? =
        map.values
            .mapNotNull { it?.giveaways }
            .flatten()
            .find { it.id == giveawayId }
            ?.toGiveawayDetailsOrNull(dateUtils)

    /**
     * The Nothing return type means every branch throws. Code 126 becomes PurchaseLimitException
     * carrying the server message, and any other code goes through ApiErrorMapper.
     */
    private fun throwApiError(it: ErrorDto): Nothing = when (it.code) {
        126 -> throw PurchaseLimitException(it.message)
        else -> throw ApiErrorMapper.toException(it)
    }

    override suspend fun submitEntry(input: CheckoutGiveawayInput): Unit = withContext(dispatcherProvider.io()) {
        // throwApiError never returns, so if it is invoked for a failed checkout the exception
        // leaves this block and the options cache below is not cleared.
        giveawayService.checkout(input.toCheckoutGiveawayRequestDto())
            .handleFailure { throwApiError(it) }
        // An entry counts against its option's limit, so the options are fetched anew.
        giveawayEntryOptionsDataSource.clear()
    }

    override suspend fun getEndedGiveaways(
        input: GetGiveawaysInput,
        forceRefresh: Boolean,
    ): List<Giveaway> = withContext(dispatcherProvider.io()) {
        // A response whose giveaways list is null yields an empty list rather than an error.
        endedGiveawaysDataSource.get(input.toGetGiveawaysRequestDto(), forceRefresh)
            .giveaways?.toGiveawayDetailsList(dateUtils) ?: emptyList()
    }

    // Looks the giveaway up in the cached ended and active lists before fetching it.
    override suspend fun getWinner(it: Int) =
        findGiveawayInMap(endedGiveawaysDataSource.cachedResults(), it)
            ?: findGiveawayInMap(activeGiveawaysDataSource.cachedResults(), it)
            ?: getGiveaway(it, false)

    override suspend fun getGiveawayEntryOptions(
        giveawayId: Int,
        forceRefresh: Boolean,
    ): List<GiveawayEntry> = withContext(dispatcherProvider.io()) {
        // The giveaway id is the cache key, so each giveaway's entry options are cached
        // separately.
        giveawayEntryOptionsDataSource.get(giveawayId, forceRefresh).toEntries()
    }

    override suspend fun refresh(): Unit = withContext(dispatcherProvider.io()) {
        // Records the current time as the last visit for the active count, which getCurrentStats
        // reads back as its last-seen parameter.
        sessionDataStore.saveActiveGiveawayCountVisit(dateUtils.currentEpochMillis())
        // Clearing the count cache keeps the next count read from returning the value cached
        // before this visit was recorded.
        giveawayCountCacheDataSource.clear()
    }

    override suspend fun updateGiveaway(input: GiveawayOrderInput): Unit = withContext(dispatcherProvider.io()) {
        // Same order as submitEntry: the error is mapped first, and the options cache is cleared
        // only when redeem does not throw.
        giveawayService.redeem(input.toGiveawayOrderRequestDto()).handleFailure { throwApiError(it) }
        giveawayEntryOptionsDataSource.clear()
    }

    override suspend fun getGiveaway(it: Int, forceRefresh: Boolean) = withContext(dispatcherProvider.io()) {
        // forceRefresh is passed through, while getWinner always calls this with false as its last
        // fallback.
        giveawayDetailsDataSource.get(it, forceRefresh).toGiveawayDetails(dateUtils)
    }

    override suspend fun getActiveGiveaways(
        input: GetGiveawaysInput,
        forceRefresh: Boolean,
    ): List<Giveaway> = withContext(dispatcherProvider.io()) {
        activeGiveawaysDataSource.get(input.toGetGiveawaysRequestDto(), forceRefresh)
            .giveaways?.toGiveawayDetailsList(dateUtils) ?: emptyList()
    }

    override suspend fun getCurrentStats() = withContext(dispatcherProvider.io()) {
        // Takes only the first value emitted by the flow, so the call does not wait for later
        // updates.
        val accountLastSeenEpochMillis = sessionDataStore.activeCountVisitFlow().first()
        // When no visit has been saved the parameter stays null, so the cache is called with the
        // same argument getStats uses.
        val activeCountLastSeenParam = accountLastSeenEpochMillis?.let {
            // Formats in UTC to minute precision, so a stored epoch value of 0 becomes 1970-01-01
            // 00:00.
            dateUtils.formatZonedDateTime(
                it,
                "UTC",
                "yyyy-MM-dd HH:mm",
            )
        }

        giveawayCountCacheDataSource.get(activeCountLastSeenParam).toGiveawayCount()
    }

    override suspend fun getStats() = withContext(dispatcherProvider.io()) {
        giveawayCountCacheDataSource
            .get(null)
            .toGiveawayCount()
    }

    override suspend fun claimPrize(
        giveawayId: Int,
        entryId: Int,
    ): Unit = withContext(dispatcherProvider.io()) {
        // The returned data is discarded; getDataOrThrow is here only so that a failed call
        // throws.
        giveawayService
            .cancelOrder(
                GiveawayOrderRequestDto(
                    giveawayId = giveawayId,
                    entryId = entryId,
                ),
            )
            .getDataOrThrow()
    }

    override suspend fun getMyGiveaways() = withContext(dispatcherProvider.io()) {
        // Fetched from the service on every call with no cache, and a null giveaways list yields
        // an empty list.
        giveawayService.getMyGiveaways().getDataOrThrow().giveaways
            ?.toGiveawayDetailsList(dateUtils) ?: emptyList()
    }

    override suspend fun checkEligibility(input: GetGiveawayCheckoutDataInput) =
        withContext(dispatcherProvider.io()) {
            giveawayService
                .getCheckoutData(input.toGetGiveawayCheckoutDataRequestDto())
                .getDataOrThrow().also {
                    // The processor id and payment metadata are stored as a side effect inside
                    // also, so the chain still passes the same response on to
                    // toGiveawayCheckoutData.
                    paymentProcessorDataProvider.setProcessorData(it.processorId, it.paymentMetadata)
                }
                .toGiveawayCheckoutData()
    }
}
