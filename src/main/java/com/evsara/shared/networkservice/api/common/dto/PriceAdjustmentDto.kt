package com.evsara.shared.networkservice.api.common.dto

import com.squareup.moshi.Json

/** One adjustment (discount, fee, tax) of a price, as the backend lists it. */
data class PriceAdjustmentDto(
    @Json(name = "Name") val name: String? = null,
    @Json(name = "Amount") val amount: Double? = null,
)
