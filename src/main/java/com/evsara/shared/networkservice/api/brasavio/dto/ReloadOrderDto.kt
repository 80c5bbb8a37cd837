/*
 * Holds one reload order as read from JSON. Moshi maps each capitalized JSON key to a nullable
 * Kotlin property, so any field may be absent. The body adds read-only aliases that return those
 * same properties. The generated adapter builds instances through the primary constructor.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByDisplayGroupDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.AppliedPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.PromoCodeDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and has no default, so a missing or null key yields null rather than
 * a parse failure. Callers must handle null for ids, amounts and lists alike.
 */
@JsonClass(generateAdapter = true)
data class ReloadOrderDto(
    @Json(name = "OrderId")
    val id: Int?,
    @Json(name = "ReloadAmount")
    val reloadAmount: Double?,
    @Json(name = "ReloadBonus")
    val reloadBonus: Double?,
    @Json(name = "InitialBonusAmount")
    val initialBonusAmount: Double?,
    @Json(name = "NewBalance")
    val newBalance: Double?,
    @Json(name = "AdjustmentsByDisplayGroup")
    val adjustmentsByDisplayGroup: List<AdjustmentByDisplayGroupDto>?,
    @Json(name = "AdjustmentsByPromoCode")
    val adjustmentsByPromoCode: List<AdjustmentByPromoCodeDto>?,
    @Json(name = "PromoCodeCustomers")
    val promoCodeCustomers: List<AppliedPromoCodeDto>?,
    @Json(name = "PromoCodes")
    val promoCodes: List<PromoCodeDto>?,
    @Json(name = "PaymentSource")
    val paymentSource: PaymentSourceDto?,
    @Json(name = "CreditCardProcessorType")
    val creditCardProcessorType: Int?,
    @Json(name = "MobileTokenMetaData")
    val metadata: PaymentMetadataDto?,
) {
    // The names the reload mappers and the reload order holder read.
    val orderIdValue get() = id
    /**
     * Each alias is a getter over its constructor property. It reflects the value as parsed,
     * including null, and adds no fallback.
     */
    val reloadAmountValue get() = reloadAmount
    val reloadBonusValue get() = reloadBonus
    val initialBonusAmountValue get() = initialBonusAmount
    val newBalanceValue get() = newBalance
    val displayGroupAdjustments get() = adjustmentsByDisplayGroup
    val promoCodeAdjustments get() = adjustmentsByPromoCode
    val promoCodesValue get() = promoCodes
    val appliedPromoCodes get() = promoCodeCustomers
    val paymentSourceValue get() = paymentSource
    val creditCardProcessorTypeValue get() = creditCardProcessorType
}
