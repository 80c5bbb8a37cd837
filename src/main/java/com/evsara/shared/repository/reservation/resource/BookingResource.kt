/*
 * Keeps the details of one booking, chosen by bookingId, in step between the local store and the
 * reservation service through NetworkBoundResource. fetchRemote reads through
 * BookingDetailsDataSource using the same id. convertRemote turns the response into an entity with
 * the JSON serializer, and saveResult upserts that entity. loadLocal and transformLocal read the
 * stored row back as BookingDetails.
 */
package com.evsara.shared.repository.reservation.resource

import booking.BookingDetails
import booking.entity.BookingDetailsEntity
import booking.mappers.toBookingDetail
import booking.mappers.toBookingDetails
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsDto
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.repository.reservation.cache.BookingDetailsDataSource
import com.evsara.shared.storage.common.db.upsert
import com.evsara.shared.storage.reservation.BookingDetailsDao

/**
 * Unlike BookingListResource this class has no injected constructor, so each instance is built by
 * hand for a single bookingId.
 */
class BookingResource(
    private val bookingId: Int,
    private val bookingDetailsDataSource: BookingDetailsDataSource,
    private val bookingDetailsDao: BookingDetailsDao,
    private val hostEntityContextProvider: FacilityRepository,
    private val dateUtils: DateTimeUtils,
    private val serializerUtils: JsonSerializer
) : NetworkBoundResource<BookingDetailsDto, BookingDetailsEntity, BookingDetails>() {

    override suspend fun loadLocal(): BookingDetailsEntity? {
        return bookingDetailsDao.getBookingDetails(bookingId)
    }

    override suspend fun fetchRemote(forceRefresh: Boolean): BookingDetailsDto? {
        // The id is the key for the data source's cache, and forceRefresh is passed along so a
        // caller can skip a cached entry.
        return bookingDetailsDataSource.fetch(bookingId, forceRefresh)
    }

    override suspend fun transformLocal(localData: BookingDetailsEntity?): BookingDetails? {
        // The facility time zone is fetched on every mapping and passed as toBookingDetail's second
        // argument.
        var facilityName = hostEntityContextProvider.fetchFacilityTimeZone().orEmpty()
        return localData?.toBookingDetail(dateUtils, facilityName, serializerUtils)
    }

    override suspend fun convertRemote(remoteData: BookingDetailsDto?): BookingDetailsEntity? {
        // A null response gives a null entity, which saveResult then ignores.
        return remoteData?.toBookingDetails(serializerUtils)
    }

    override suspend fun saveResult(localData: BookingDetailsEntity?) {
        // Upserting touches only this booking's row; a null entity writes nothing, so a failed
        // fetch leaves any earlier stored details in place.
        localData?.let { upsert(bookingDetailsDao, it) }
    }
}
