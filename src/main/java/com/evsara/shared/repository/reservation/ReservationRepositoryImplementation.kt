/*
 * Implements the reservation repository by pairing remote reservation calls with local storage,
 * running each suspend operation on the I/O dispatcher. Changes to the pending reservation (promo
 * codes, reward codes, add-ons) read the stored pending reservation for its id, send a request,
 * unwrap the reply, map it with the facility time zone and upsert it back, so observers of the
 * pending reservation see the new state. Checkout caches booking details and then earns yards.
 * Booking lists and single bookings come from resource objects that use a fetch flag to decide
 * whether to go to the network. Releasing a reservation clears the stored pending reservation once
 * the hold release returns.
 */
package com.evsara.shared.repository.reservation

import app.rewards.EarnYardType
import app.rewards.YardReward
import rewards.YardRewardsProcessor
import booking.Booking
import booking.BookingDetails
import booking.BookingRequest
import booking.mappers.toBookingDetail
import booking.mappers.toBookingDetails
import booking.mappers.toBookingSummary
import booking.mappers.toUpdateAddOnProductDto
import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.reservation.ReservationService
import com.evsara.shared.networkservice.api.reservation.dto.AddPromoCodeRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.AddRewardCodeRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.CancelBookingRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.CheckoutRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.ReleaseReservationRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.RemovePromoCodeRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.UpdateAddOnProductRequestDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.reservation.cache.BookingDetailsDataSource
import com.evsara.shared.repository.reservation.resource.BookingListResource
import com.evsara.shared.repository.reservation.resource.BookingResource
import com.evsara.shared.storage.common.db.upsert
import com.evsara.shared.storage.reservation.BookingDao
import com.evsara.shared.storage.reservation.BookingDetailsDao
import com.evsara.shared.storage.reservation.ReservationStorage
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import midazo.mappers.toReservation
import midazo.mappers.toReservationModel

/**
 * Every collaborator is injected: reservationDao holds the pending reservation that the promo,
 * reward, add-on and release operations depend on, while bookingDao and bookingDetailsDao hold
 * confirmed bookings.
 */
class ReservationRepositoryImplementation @Inject constructor(
    private val reservationService: ReservationService,
    private val reservationDao: ReservationStorage,
    private val bookingDetailsDao: BookingDetailsDao,
    private val hostEntityContextProvider: FacilityRepository,
    private val bookingDao: BookingDao,
    private val bookingListResource: BookingListResource,
    private val bookingDetailsDataSource: BookingDetailsDataSource,
    private val yardRewardsProcessor: YardRewardsProcessor,
    private val serializerUtils: JsonSerializer,
    private val dateUtils: DateTimeUtils,
    private val dispatcherProvider: DispatcherProvider
) : ReservationRepository {

    /**
     * Apply [promoCode] to the current pending reservation and cache the updated reservation.
     *
     * @throws [IllegalStateException] if there is no [PendingReservation] to apply promotion code.
     */
    override suspend fun applyPromoCode(promoCode: String): midazo.Booking =
        withContext(dispatcherProvider.io()) {
            // Without a stored pending reservation there is no reservation id to send, so the call
            // fails here before any network request is made.
            val pendingReservation = reservationDao.getPendingReservation()
                ?: throw IllegalStateException("There has to be a pending reservation in order to apply a promo code")
            val request = AddPromoCodeRequestDto(pendingReservation.reservationId, promoCode)

            // The reply is mapped using the facility time zone, or an empty string when none is
            // returned. It is upserted so observePendingReservation emits the new state, then
            // converted back into the model returned to the caller.
            reservationService.addPromoCode(request).unwrap().let {
                val phone = hostEntityContextProvider.fetchFacilityTimeZone().orEmpty()
                val reservation = it.toReservation(serializerUtils, dateUtils, phone)
                upsert(reservationDao, reservation)
                reservation.toReservationModel(serializerUtils)
            }
        }

    /**
     * Checks out the reservation [bookingId], paid with golf cash when [useBrasaVio], caches the resulting booking details
     * and processes the tee time booking reward.
     */
    override suspend fun checkout(
        bookingId: Int,
        termsAccepted: Boolean,
        useBrasaVio: Boolean
    ): BookingDetails = withContext(dispatcherProvider.io()) {
        val request = CheckoutRequestDto(
            reservationId = bookingId,
            termsAccepted = termsAccepted,
            useBrasaVio = useBrasaVio
        )

        // The unwrapped checkout result becomes one booking details entity, which is both cached
        // and mapped for the caller.
        val result = reservationService.checkout(request).unwrap()
        val bookedBookingEntity = result.toBookingDetails(serializerUtils)

        // Checkout details are cached before the facility time zone is fetched, so they are stored
        // even if that later step throws.
        upsert(bookingDetailsDao, bookedBookingEntity)

        val phone = hostEntityContextProvider.fetchFacilityTimeZone().orEmpty()

        // Yards are earned only after toBookingDetail succeeds, so if mapping throws, the details
        // stay cached but no reward is requested. The function returns the mapped details, not
        // anything from the rewards processor.
        bookedBookingEntity.toBookingDetail(dateUtils, phone, serializerUtils).also {
            yardRewardsProcessor.earnYards(EarnYardType.BOOK_TEE_TIME, YardReward.DelayType.SHORT)
        }
    }

    /**
     * This function only builds the flow. When nothing is pending, the flow emits null instead of
     * ending. Because flowOn applies to upstream operators, the mapping runs on the I/O
     * dispatcher.
     */
    override suspend fun observeCurrentBooking(): Flow<midazo.Booking?> {
        return reservationDao.observePendingReservation()
            .map { it?.toReservationModel(serializerUtils) }
            .flowOn(dispatcherProvider.io())
    }

    /**
     * The time zone is fetched again for each emitted list, so every batch of summaries uses the
     * value current at that emission. flowOn moves both the lookup and the mapping onto the I/O
     * dispatcher.
     */
    override fun observeBookings(): Flow<List<Booking>> {
        return bookingDao.observeBookings()
            .map { entities ->
                val timezone = hostEntityContextProvider.fetchFacilityTimeZone().orEmpty()
                entities.map { it.toBookingSummary(dateUtils, timezone) }
            }
            .flowOn(dispatcherProvider.io())
    }

    /**
     * Remove promotionCode from the current pending reservation and cache the updated reservation.
     * @throws IllegalStateException if there is no [PendingReservation].
     */
    override suspend fun removePromoCode(promoCodeId: Int): midazo.Booking =
        withContext(dispatcherProvider.io()) {
            // The precondition is the same as in applyPromoCode, but here the request names the
            // promo code by its id rather than its text.
            val pendingReservation = reservationDao.getPendingReservation()
                ?: throw IllegalStateException("There has to be a pending reservation in order to remove a promo code")
            val request = RemovePromoCodeRequestDto(pendingReservation.reservationId, promoCodeId)

            reservationService.removePromoCode(request).unwrap().let {
                val phone = hostEntityContextProvider.fetchFacilityTimeZone().orEmpty()
                val reservation = it.toReservation(serializerUtils, dateUtils, phone)
                upsert(reservationDao, reservation)
                reservation.toReservationModel(serializerUtils)
            }
        }

    override suspend fun getBookings(refresh: Boolean): List<Booking> =
        withContext(dispatcherProvider.io()) {
            // refresh is passed as the resource's fetch flag. A null output becomes an empty list
            // before sorting with BookingSortComparator, so callers never receive null.
            bookingListResource.asOutput(fetch = refresh).orEmpty()
                .sortedWith(BookingSortComparator())
        }

    override suspend fun cancelBooking(bookingId: Int) {
        withContext(dispatcherProvider.io()) {
            // The cancelled booking leaves the list, so the list is fetched again.
            reservationService.cancel(CancelBookingRequestDto(bookingId)).unwrap()
            // cancelBooking returns Unit, so the refreshed list returned by getBookings is not
            // used here.
            getBookings(refresh = true)
        }
    }

    /**
     * Applies the reward code to the pending reservation.
     */
    override suspend fun applyRewardCode(rewardCodeId: Int): midazo.Booking =
        withContext(dispatcherProvider.io()) {
            // The reward code is sent as the offer id of AddRewardCodeRequestDto. Otherwise the
            // flow matches applyPromoCode, including the exception when nothing is pending.
            val pendingReservation = reservationDao.getPendingReservation()
                ?: throw IllegalStateException("There has to be a pending reservation in order to apply a reward code")

            val request = AddRewardCodeRequestDto(
                reservationId = pendingReservation.reservationId,
                offerId = rewardCodeId
            )
            reservationService.addRewardPromoCode(request).unwrap().let {
                val phone = hostEntityContextProvider.fetchFacilityTimeZone().orEmpty()
                val reservation = it.toReservation(serializerUtils, dateUtils, phone)
                upsert(reservationDao, reservation)
                reservation.toReservationModel(serializerUtils)
            }
        }

    /**
     * Retrieves the detailed information of a specific booking based on the given booking ID.
     */
    override fun getBooking(bookingId: Int, refresh: Boolean): Flow<BookingDetails> {
        // A new BookingResource bound to this one booking id is built on every call, and refresh
        // becomes its fetch flag for asFlow.
        return BookingResource(
            bookingId = bookingId,
            bookingDetailsDataSource = bookingDetailsDataSource,
            bookingDetailsDao = bookingDetailsDao,
            hostEntityContextProvider = hostEntityContextProvider,
            dateUtils = dateUtils,
            serializerUtils = serializerUtils,
        ).asFlow(
            fetch = refresh,
        )
    }

    override suspend fun releaseReservation() {
        withContext(dispatcherProvider.io()) {
            // With nothing pending, the release makes no network call. A second call after a
            // successful release returns here, because the pending reservation was already
            // cleared.
            val pendingReservation = reservationDao.getPendingReservation() ?: return@withContext

            // If releaseHold throws, the clear below is skipped and the pending reservation stays
            // stored.
            reservationService.releaseHold(
                ReleaseReservationRequestDto(
                    reservationId = pendingReservation.reservationId
                )
            )

            reservationDao.clearPendingReservation()
        }
    }

    override suspend fun updateAddOnProducts(addOnProducts: List<BookingRequest>) =
        withContext(dispatcherProvider.io()) {
            // Unlike the promo and reward operations, a missing pending reservation returns
            // without sending a request instead of throwing.
            val pendingBooking = reservationDao.getPendingReservation() ?: return@withContext
            val request = UpdateAddOnProductRequestDto(
                reservationId = pendingBooking.reservationId,
                addOnProducts = addOnProducts.map { it.toUpdateAddOnProductDto() },
            )
            // The updated reservation is cached but not returned, so callers see the new add-ons
            // through observeCurrentBooking.
            reservationService.addOnProductUpdate(request).unwrap().let {
                val phone = hostEntityContextProvider.fetchFacilityTimeZone().orEmpty()
                val reservation = it.toReservation(serializerUtils, dateUtils, phone)
                upsert(reservationDao, reservation)
            }
        }
}
