package com.evsara.shared.networkservice.api.reservation.dto

import com.evsara.shared.networkservice.api.midazo.dto.AddOnAdjustmentWithBreakoutDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByDisplayGroupDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.MidaZoStartTimeDto

/** A booked (checked-out) reservation with its amounts, adjustments, rewards and play schedule. */
data class BookingDetailsDto(
    val bookingId: Int? = null,
    val courseName: String? = null,
    val description: String? = null,
    val dateTime: String? = null,
    val amenities: List<String>? = null,
    val numberOfPlayers: Int? = null,
    val greensFeeAmount: Double? = null,
    val effectiveGreensFeeAmount: Double? = null,
    val amountDueOnline: Double? = null,
    val amountDueAtCourse: Double? = null,
    val totalAmount: Double? = null,
    val adjustmentsByDisplayGroup: List<AdjustmentByDisplayGroupDto>? = null,
    val adjustmentsByPromoCode: List<AdjustmentByPromoCodeDto>? = null,
    val addOnAdjustmentsWithBreakout: List<AddOnAdjustmentWithBreakoutDto>? = null,
    val merchantAdjustments: List<MerchantAdjustmentDto>? = null,
    val creditCardMerchantAdjustments: List<MerchantAdjustmentDto>? = null,
    val brasaVioMerchantAdjustments: List<MerchantAdjustmentDto>? = null,
    val rewards: List<BookingRewardProgramDto>? = null,
    val startTimes: List<MidaZoStartTimeDto>? = null,
)
