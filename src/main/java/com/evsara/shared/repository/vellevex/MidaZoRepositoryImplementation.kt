/*
 * Serves MidaZo slot lists, slot details and slot holds for the current facility, and runs each
 * public suspend call on the IO dispatcher. The list calls go through processVelleVex and one of
 * two caches, then keep only slots whose start time is still ahead. A details lookup first finds
 * the slot by id in the snapshots of those same two caches, so a list holding that id must have
 * been loaded earlier. A hold goes straight to the API, and its result replaces the stored payment
 * source and the pending reservation.
 */
package com.evsara.shared.repository.vellevex

import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.models.exceptions.ApiException
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.utils.ResourceNotAvailableException
import com.evsara.shared.repository.payment.utils.PaymentProcessorDataProvider
import com.evsara.shared.repository.vellevex.cache.MidaZoCache
import com.evsara.shared.repository.vellevex.cache.MidaZoDetailsCache
import com.evsara.shared.repository.vellevex.cache.MidaZoSlotCache
import com.evsara.shared.storage.common.db.upsert
import com.evsara.shared.storage.payment.PaymentStorage
import com.evsara.shared.storage.reservation.ReservationStorage
import jj.a_2
import javax.inject.Inject
import kotlinx.coroutines.withContext
import payment.mappers.toPaymentSource
import app.midazo.api.MidaZoApi
import midazo.mappers.toDetailsRequest
import midazo.mappers.toDetailsRequestWithFlag
import midazo.mappers.toHoldMidaZoRequestDto
import midazo.mappers.toReservation
import midazo.mappers.toReservationModel
import midazo.mappers.toMidaZoDetails
import midazo.Booking
import midazo.ItemRecordDto
import midazo.PlayerCount
import midazo.PromotedVelleVex
import midazo.MidaZoDetails
import midazo.MidaZoHoldRequest
import midazo.VelleVexRequest

internal class MidaZoRepositoryImplementation @Inject constructor(
    private val velleVexDataSource: MidaZoDetailsCache,
    private val promoteMidaZoDataSource: MidaZoCache,
    private val midaZoDetailsDataSource: MidaZoSlotCache,
    private val midaZoService: MidaZoApi,
    private val hostEntityContextProvider: FacilityRepository,
    private val reservationDao: ReservationStorage,
    private val paymentSourceDao: PaymentStorage,
    private val paymentProcessorDataProvider: PaymentProcessorDataProvider,
    private val dateUtils: DateTimeUtils,
    private val serializerUtils: JsonSerializer,
    private val dispatcherProvider: DispatcherProvider
) : MidaZoService {

    /**
     * The request is built from the day, the facility time zone (an empty string when there is
     * none) and the facility id, and forceRefresh is passed on to the cache. An error code of 6
     * gives an empty list.
     */
    override suspend fun getVelleVex(day: Long, forceRefresh: Boolean): List<ItemRecordDto> {
        return withContext(dispatcherProvider.io()) {
            // For example, with now = 1000 and start times 900, 1000 and 1100, only the slot at
            // 1100 is returned.
            filterFutureVelleVex(
                processVelleVex(
                    fetch = {
                        velleVexDataSource.fetch(
                            request = VelleVexRequest(
                                day = day,
                                timezone = hostEntityContextProvider.fetchFacilityTimeZone().orEmpty(),
                                facilityId = hostEntityContextProvider.facilityId
                            ),
                            forceRefresh
                        )
                    },
                    defaultResult = { emptyList() }
                )
            )
        }
    }

    override fun isPlayerCountValid(playerCount: Int): Boolean {
        // The comparison is strict, so a count equal to PlayerCount.FOUR.count is not valid and
        // only larger counts pass.
        return playerCount > PlayerCount.FOUR.count
    }

    override suspend fun getMidaZoDetails(
        midaZoId: String,
        courseId: String,
        playerCount: Int?
    ): MidaZoDetails {
        return withContext(dispatcherProvider.io()) {
            // The regular list is searched before the promoted one, so the regular entry wins when
            // the same id is in both. When neither holds the id, error throws an
            // IllegalStateException.
            val regularMidaZo = findMidaZoById(midaZoId)
            val midaZo = regularMidaZo ?: findPromoteMidaZoById(midaZoId)
                ?: error("The selected tee time could not be found")
            val timezone = hostEntityContextProvider.fetchFacilityTimeZone().orEmpty()

            try {
                val midaZoDetail = midaZoDetailsDataSource.fetch(
                    if (midaZo.promotionId == null) {
                        midaZo.toDetailsRequest(courseId, playerCount)
                    } else {
                        midaZo.toDetailsRequestWithFlag(courseId, playerCount)
                    }
                )

                // priceName is the name of the course whose id equals courseId, or an empty string
                // when no course matches.
                midaZoDetail.toMidaZoDetails(
                    dateUtils = dateUtils,
                    timezone = timezone,
                    priceName = midaZo.courses
                        .find { it.id == courseId }?.name ?: ""
                )
            } catch (error: ApiException) {
                // Only codes in retryErrorCodes are turned into ResourceNotAvailableException.
                // Other ApiException codes are rethrown unchanged, and other exception types are
                // not caught here.
                if (retryErrorCodes().contains(error.errorCode)) {
                    velleVexDataSource.clear()
                    promoteMidaZoDataSource.clear()
                    throw ResourceNotAvailableException(errorCode = error.errorCode, message = error.message)
                } else {
                    throw error
                }
            }
        }
    }

    /**
     * promotionId is sent in the request's day field. An error code of 6 gives empty courses and
     * an empty velleVex list.
     */
    override suspend fun getPromoteVelleVex(promotionId: Long?): PromotedVelleVex {
        return withContext(dispatcherProvider.io()) {
            val promoTees = processVelleVex(
                fetch = {
                    promoteMidaZoDataSource.fetch(
                        request = VelleVexRequest(
                            day = promotionId,
                            timezone = hostEntityContextProvider.fetchFacilityTimeZone().orEmpty(),
                            facilityId = hostEntityContextProvider.facilityId
                        )
                    )
                },
                defaultResult = { PromotedVelleVex(courses = emptyList(), velleVex = emptyList()) }
            )

            // Only velleVex are filtered; courses are kept as returned.
            promoTees.copy(velleVex = filterFutureVelleVex(promoTees.velleVex))
        }
    }

    override suspend fun holdMidaZo(request: MidaZoHoldRequest): Booking {
        return withContext(dispatcherProvider.io()) {
            val timeZone = hostEntityContextProvider.fetchFacilityTimeZone().orEmpty()
            val midaZo = try {
                // unwrap turns the network result into the hold response, and any ApiException it
                // throws is handled below.
                midaZoService.holdMidaZo(request.toHoldMidaZoRequestDto()).unwrap()
            } catch (error: ApiException) {
                if (retryErrorCodes().contains(error.errorCode)) {
                    // Same handling as in getMidaZoDetails: both cached lists are cleared before
                    // signalling that the slot is no longer available.
                    velleVexDataSource.clear()
                    promoteMidaZoDataSource.clear()
                    throw ResourceNotAvailableException(errorCode = error.errorCode, message = error.message)
                } else {
                    throw error
                }
            }

            // The processor type and metadata from the hold response are stored before any payment
            // or reservation data is written.
            paymentProcessorDataProvider.setProcessorData(
                creditCardProcessorType = midaZo.creditCardProcessorType,
                metadata = midaZo.metadata
            )
            // The stored payment source is always cleared, so a response with no paymentSource
            // leaves that store empty.
            paymentSourceDao.clear()
            midaZo.paymentSource?.toPaymentSource()?.let { upsert(paymentSourceDao, it) }

            val currentReservation = midaZo.toReservation(
                serializerUtils = serializerUtils,
                dateUtils = dateUtils,
                timezone = timeZone
            )

            // The pending reservation is cleared before the new one is written. The returned
            // Booking is mapped from the stored reservation, not from the raw response.
            reservationDao.clearPendingReservation()
            upsert(reservationDao, currentReservation)

            currentReservation.toReservationModel(serializerUtils = serializerUtils)
        }
    }

    private fun filterFutureVelleVex(list: List<ItemRecordDto>): List<ItemRecordDto> {
        // The comparison is strict, so a slot that starts exactly at the current millisecond is
        // dropped.
        val currentTimestamp = dateUtils.currentEpochMillis()
        return list.filter { it.startTime > currentTimestamp }
    }

    private fun findPromoteMidaZoById(id: String?): ItemRecordDto? {
        // This flattens the velleVex lists of all cached promoted results and skips null cache
        // entries. It returns the first item whose id equals the given id, so a null id matches
        // only items with a null id.
        return promoteMidaZoDataSource.snapshot()
            .values
            .filterNotNull()
            .map { it.velleVex }
            .flatten()
            .firstOrNull { it.id == id }
    }

    private fun findMidaZoById(id: String?): ItemRecordDto? {
        // Each value in the snapshot is a list of items, and the lists are joined in snapshot
        // order before the first id match is taken.
        return velleVexDataSource.snapshot()
            .values
            .filterNotNull()
            .flatten()
            .firstOrNull { it.id == id }
    }

    // Error code 6 yields the fallback result instead of failing.
    private suspend fun <T> processVelleVex(
        fetch: suspend () -> T,
        defaultResult: () -> T
    ): T {
        return try {
            fetch()
        } catch (e: ApiException) {
            // Every other error code is rethrown unchanged, and exceptions that are not
            // ApiException pass through without being caught.
            if (e.errorCode == 6) {
                defaultResult()
            } else {
                throw e
            }
        }
    }
}

/** Error codes with which the tee-time calls report that the slot is no longer available. */
private fun retryErrorCodes() = setOf(5)
