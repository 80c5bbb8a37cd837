/*
 * Gets the booking details for a booking id from the reservation service, through the caching of
 * BaseDataSource set to CacheDuration.SHORT; requestData is the step that runs when a network
 * request is needed.
 */
package com.evsara.shared.repository.reservation.cache

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsRequestDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.BaseDataSource
import com.evsara.shared.repository.common.cache.CacheDuration
import javax.inject.Inject
import com.evsara.shared.networkservice.api.reservation.ReservationService

class BookingDetailsDataSource @Inject constructor(
    private val reservationService: ReservationService,
    dateUtils: DateTimeUtils
) : BaseDataSource<Int, BookingDetailsDto>(dateUtils, CacheDuration.SHORT) {

    /**
     * The id is wrapped in a BookingDetailsRequestDto, and whatever unwrap returns for the
     * response, including null, is passed straight back to the base class.
     */
    override suspend fun requestData(item: Int): BookingDetailsDto? {
        val requestDetails = BookingDetailsRequestDto(item)
        val response = reservationService.getReservationInfo(requestDetails)
        return response.unwrap()
    }
}
