/*
 * Declares the reservation endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each suspend method sends one POST, turning the @Body argument into the
 * request body with the converter the Retrofit instance was built with, and returns the reply
 * wrapped in ApiResponse. All nine paths share one fixed prefix and differ only in their final
 * segment, so changing that prefix means editing every annotation.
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
import retrofit2.http.Body
import retrofit2.http.POST

interface ReservationApi {
    /**
     * This method, addRewardPromoCode, removePromoCode and addPromoCode all return a
     * PendingReservationDto, so the caller gets the pending reservation back in the same reply.
     */
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/reservation/AddOnProductUpdate")
    suspend fun addOnProductUpdate(
        @Body request: UpdateAddOnProductRequestDto,
    ): ApiResponse<PendingReservationDto>

    /**
     * Typed ApiResponse<Unit>, as cancel is, so no payload is read from this reply.
     */
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/reservation/ReleaseHold")
    suspend fun releaseHold(
        @Body request: ReleaseReservationRequestDto,
    ): ApiResponse<Unit>

    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/reservation/AddRewardPromoCode")
    suspend fun addRewardPromoCode(
        @Body request: AddRewardCodeRequestDto,
    ): ApiResponse<PendingReservationDto>

    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/reservation/RemovePromoCode")
    suspend fun removePromoCode(
        @Body request: RemovePromoCodeRequestDto,
    ): ApiResponse<PendingReservationDto>

    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/reservation/GetReservations")
    suspend fun getReservations(): ApiResponse<BookingsDto>

    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/reservation/GetReservationInfo")
    suspend fun getReservationInfo(
        @Body request: BookingDetailsRequestDto,
    ): ApiResponse<BookingDetailsDto>

    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/reservation/Cancel")
    suspend fun cancel(
        @Body request: CancelBookingRequestDto,
    ): ApiResponse<Unit>

    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/reservation/AddPromoCode")
    suspend fun addPromoCode(
        @Body request: AddPromoCodeRequestDto,
    ): ApiResponse<PendingReservationDto>

    /**
     * Returns BookingDetailsDto, the same type getReservationInfo yields, so a checkout reply and
     * a reservation-info reply share one shape.
     */
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/reservation/Checkout")
    suspend fun checkout(
        @Body request: CheckoutRequestDto,
    ): ApiResponse<BookingDetailsDto>
}
