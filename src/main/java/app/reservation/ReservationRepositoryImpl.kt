/*
 * Implements ReservationService by forwarding each of its nine calls unchanged to the Retrofit
 * ReservationApi and returning that call's ApiResponse as is. No mapping, caching, retry or error
 * handling happens here. Any exception the API call throws therefore reaches the caller, and calls
 * run in whatever order the caller makes them.
 */
package app.reservation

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
import com.evsara.shared.networkservice.api.midazo.dto.PendingReservationDto
import com.evsara.shared.networkservice.common.models.ApiResponse
import javax.inject.Inject
import z7.ReservationService

/**
 * The injector supplies the ReservationApi. Despite its name, the reservationService field holds
 * that API rather than another ReservationService, so no call loops back into this class.
 */
class ReservationRepositoryImpl @Inject constructor(
    private val reservationService: ReservationApi,
) : ReservationService {
    /**
     * Each override suspends until the matching network call finishes, and passes the request
     * object through untouched.
     */
    override suspend fun addOnProductUpdate(
        request: UpdateAddOnProductRequestDto
    ): ApiResponse<PendingReservationDto> {
        return reservationService.addOnProductUpdate(request)
    }

    override suspend fun releaseHold(
        request: ReleaseReservationRequestDto
    ): ApiResponse<Unit> {
        return reservationService.releaseHold(request)
    }

    override suspend fun addRewardPromoCode(
        request: AddRewardCodeRequestDto
    ): ApiResponse<PendingReservationDto> {
        return reservationService.addRewardPromoCode(request)
    }

    override suspend fun removePromoCode(
        request: RemovePromoCodeRequestDto
    ): ApiResponse<PendingReservationDto> {
        return reservationService.removePromoCode(request)
    }

    /**
     * Takes no request, matching the getReservations endpoint, which has no body.
     */
    override suspend fun getReservations(): ApiResponse<BookingsDto> {
        return reservationService.getReservations()
    }

    override suspend fun getReservationInfo(
        request: BookingDetailsRequestDto
    ): ApiResponse<BookingDetailsDto> {
        return reservationService.getReservationInfo(request)
    }

    override suspend fun cancel(
        request: CancelBookingRequestDto
    ): ApiResponse<Unit> {
        return reservationService.cancel(request)
    }

    override suspend fun addPromoCode(
        request: AddPromoCodeRequestDto
    ): ApiResponse<PendingReservationDto> {
        return reservationService.addPromoCode(request)
    }

    /**
     * Passes the CheckoutRequestDto straight through, and the BookingDetailsDto reply reaches the
     * caller unchanged.
     */
    override suspend fun checkout(
        request: CheckoutRequestDto
    ): ApiResponse<BookingDetailsDto> {
        return reservationService.checkout(request)
    }
}
