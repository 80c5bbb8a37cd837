/*
 * Describes one yard shop product with its prices, adjustments and payment details, using the
 * server's PascalCase JSON names. Every field is nullable, so a missing key gives null. The key
 * MobileTokenMetaData maps to the property metadata.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.evsara.shared.networkservice.api.common.dto.PriceAdjustmentDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YardShopItemDetailsDto(
    @Json(name = "ProductId") val productId: Int?,
    @Json(name = "ProductName") val productName: String?,
    @Json(name = "TotalAmount") val totalAmount: Double?,
    @Json(name = "ProductPrice") val productPrice: Double?,
    @Json(name = "Adjustments") val adjustments: List<PriceAdjustmentDto>?,
    @Json(name = "PaymentSource") val paymentSource: PaymentSourceDto?,
    @Json(name = "CreditCardProcessorType") val creditCardProcessorType: Int?,
    @Json(name = "MobileTokenMetaData") val metadata: PaymentMetadataDto?,
)
