/*
 * Every call here is a suspend function that wraps its result in ApiResponse. The calls that
 * change the pending reservation (add-on update, reward code, promo add and remove) each answer
 * with a whole PendingReservationDto, which the caller can use in place of the copy it already
 * holds. releaseHold and cancel return no body. checkout and getReservationInfo share the
 * BookingDetailsDto answer.
 */
package com.evsara.shared.networkservice.api.reservation

import com.evsara.shared.networkservice.api.midazo.dto.PendingReservationDto
import com.evsara.shared.networkservice.api.reservation.dto.AddPromoCodeRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.AddRewardCodeRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingsDto
import com.evsara.shared.networkservice.api.reservation.dto.CancelBookingRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.CheckoutRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.ReleaseReservationRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.RemovePromoCodeRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.UpdateAddOnProductRequestDto
import com.evsara.shared.networkservice.common.models.ApiResponse

/**
 * The reservation calls of the mobile API: the pending reservation (add-ons, promo and reward
 * codes, release, checkout) and the customer's bookings.
 */
interface ReservationService {
    /**
     * The answer is the full pending reservation after the add-on change, not just the changed
     * product.
     */
    suspend fun addOnProductUpdate(request: UpdateAddOnProductRequestDto): ApiResponse<PendingReservationDto>

    /**
     * Only success or failure comes back, with no reservation data.
     */
    suspend fun releaseHold(request: ReleaseReservationRequestDto): ApiResponse<Unit>

    suspend fun addRewardPromoCode(request: AddRewardCodeRequestDto): ApiResponse<PendingReservationDto>

    suspend fun removePromoCode(request: RemovePromoCodeRequestDto): ApiResponse<PendingReservationDto>

    /**
     * This takes no request body and lists every booking the customer has.
     */
    suspend fun getReservations(): ApiResponse<BookingsDto>

    suspend fun getReservationInfo(request: BookingDetailsRequestDto): ApiResponse<BookingDetailsDto>

    suspend fun cancel(request: CancelBookingRequestDto): ApiResponse<Unit>

    suspend fun addPromoCode(request: AddPromoCodeRequestDto): ApiResponse<PendingReservationDto>

    /**
     * This answers with the booked reservation's details, in the same shape that
     * getReservationInfo returns.
     */
    suspend fun checkout(request: CheckoutRequestDto): ApiResponse<BookingDetailsDto>
}
