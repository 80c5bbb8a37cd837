/*
 * Keeps the stored booking list in step with the reservation service by filling in the hooks of
 * NetworkBoundResource. fetchRemote goes through a CacheDataSource and gives it the service call
 * together with the refresh flag. convertRemote maps the response to entities, and saveResult
 * replaces the whole booking table with them. loadLocal and transformLocal read the table back and
 * turn each row into a summary that carries the facility time zone.
 */
package com.evsara.shared.repository.reservation.resource

import booking.Booking
import booking.entity.BookingEntity
import booking.mappers.toBooking
import com.evsara.shared.networkservice.api.reservation.ReservationService
import booking.mappers.toBookingSummary
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.reservation.dto.BookingsDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.CacheDataSource
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.storage.reservation.BookingDao
import javax.inject.Inject

class BookingListResource @Inject constructor(
    private val reservationsDataSource: CacheDataSource<BookingsDto>,
    private val reservationService: ReservationService,
    private val bookingDao: BookingDao,
    private val hostEntityContextProvider: FacilityRepository,
    private val dateUtils: DateTimeUtils
) : NetworkBoundResource<BookingsDto, List<BookingEntity>, List<Booking>>() {

    override suspend fun fetchRemote(forceRefresh: Boolean): BookingsDto? {
        // The service call is passed as a lambda rather than run here, so the cache data source
        // decides whether to run it; forceRefresh goes through unchanged.
        val response = reservationsDataSource.getData(
            { reservationService.getReservations().unwrap() },
            forceRefresh
        )

        return response
    }

    override suspend fun loadLocal(): List<BookingEntity>? = bookingDao.getAllBookings()

    override suspend fun transformLocal(localData: List<BookingEntity>?): List<Booking>? {
        // fetchFacilityTimeZone is called once per booking, not once for the whole list.
        return localData?.map {
            it.toBookingSummary(
                dateUtils, hostEntityContextProvider.fetchFacilityTimeZone().orEmpty()
            )
        }
    }

    override suspend fun convertRemote(remoteData: BookingsDto?): List<BookingEntity> {
        // A response with no bookings list maps to an empty list, which saveResult turns into
        // an emptied table.
        return remoteData?.bookings?.map { booking ->
            booking.toBooking()
        } ?: emptyList()
    }

    override suspend fun saveResult(localData: List<BookingEntity>?) {
        // Deleting before inserting makes the table hold only the latest response, so bookings
        // that are no longer returned do not stay stored; a null list inserts nothing and leaves
        // the table empty.
        bookingDao.deleteAll()
        bookingDao.insertAll(localData.orEmpty())
    }
}
