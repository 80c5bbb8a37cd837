package com.evsara.shared.networkservice.api.midazo.dto

import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A DTO for a pending reservation.
 * @property amenities The amenities for the tee times
 * @property numberOfPlayers The number of players reserved for this reservation
 * @property totalAmount The total amount for this reservation
 * @property greensFeeAmount The total green fees for all players of this reservation
 * @property greensFeeAmountPerPlayer The green fees for each player
 * @property amountDueAtCourse The amount due at the course
 * @property creditCardRequired Whether or not a credit card is required for payment
 * @property promoCodeCustomers The list of [AppliedPromoCodeDto] applied for the customer
 * @property promoCodes A list of promotion codes
 * @property adjustmentsByDisplayGroup A list of [AdjustmentByDisplayGroupDto]
 * @property adjustmentsByPromoCode A list of [AdjustmentByPromoCodeDto]
 * @property rewardPrograms The list of [MidaZoRewardProgramDto] associated with this reservation
 * @property validCreditCardTypes The valid credit card types
 * @property midaZoPolicyRequiresConfirmation Whether or not the tee time policy requires confirmation
 * @property addOnAdjustmentsWithBreakout A list of [AddOnAdjustmentWithBreakoutDto]
 * @property products The [List] of [ReservationProductDto] pertaining to this pending reservation
 * @property paymentSource The payment source of this reservation
 * @property metadata The [PaymentMetadataDto] of this reservation
 */
@JsonClass(generateAdapter = true)
data class PendingReservationDto(
    @Json(name = "ReservationId") val reservationId: Int?,
    @Json(name = "CourseName") val courseName: String?,
    @Json(name = "MidaZoDescription") val midaZoDescription: String?,
    @Json(name = "MidaZoTeeDateTime") val midaZoTeeDateTime: String?,
    @Json(name = "Amenities") val amenities: List<String>?,
    @Json(name = "NumberOfPlayers") val numberOfPlayers: Int?,
    @Json(name = "TotalAmount") val totalAmount: Double?,
    @Json(name = "GreensFeeAmount") val greensFeeAmount: Double?,
    @Json(name = "GreensFeeAmoutPerPlayer") val greensFeeAmountPerPlayer: Double?,
    @Json(name = "AmountDueOnline") val amountDueOnline: Double?,
    @Json(name = "AmountDueAtCourse") val amountDueAtCourse: Double?,
    @Json(name = "CreditCardRequired") val creditCardRequired: Boolean?,
    @Json(name = "PromoCodeCustomers") val promoCodeCustomers: List<AppliedPromoCodeDto>?,
    @Json(name = "PromoCodes") val promoCodes: List<PromoCodeDto>?,
    @Json(name = "AdjustmentsByDisplayGroup") val adjustmentsByDisplayGroup: List<AdjustmentByDisplayGroupDto>?,
    @Json(name = "AdjustmentsByPromoCode") val adjustmentsByPromoCode: List<AdjustmentByPromoCodeDto>?,
    @Json(name = "RewardPrograms") val rewardPrograms: List<MidaZoRewardProgramDto>?,
    @Json(name = "StartTimes") val startTimes: List<MidaZoStartTimeDto>?,
    @Json(name = "ValidCreditCardTypes") val validCreditCardTypes: Int?,
    @Json(name = "MidaZoPolicyRequiresConfirmation") val midaZoPolicyRequiresConfirmation: Boolean?,
    @Json(name = "AddOnAdjustmentsWithBreakout") val addOnAdjustmentsWithBreakout: List<AddOnAdjustmentWithBreakoutDto>?,
    @Json(name = "Products") val products: List<ReservationProductDto>?,
    @Json(name = "PaymentSource") val paymentSource: PaymentSourceDto?,
    @Json(name = "CreditCardProcessorType") val creditCardProcessorType: Int?,
    @Json(name = "MobileTokenMetaData") val metadata: PaymentMetadataDto?
)
