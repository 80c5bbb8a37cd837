/*
 * Holds two required Ints for a request; promoCodeId travels under the JSON key
 * PromoCodeCustomerId.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveReloadPromoRequestDto(
    @Json(name = "OrderId")
    val orderId: Int,
    @Json(name = "PromoCodeCustomerId")
    val promoCodeId: Int,
)
