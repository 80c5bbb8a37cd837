package com.evsara.shared.networkservice.common.models.dto.yards

import com.squareup.moshi.Json

/** Yards an action earned: how many, the message to show, and how long until they expire. */
data class YardsInfoDto(
    @Json(name = "Yards")
    val yards: Int? = null,
    @Json(name = "Amount")
    val amount: Double? = null,
    @Json(name = "Message")
    val message: String? = null,
    @Json(name = "ExpiresInHours")
    val expiresInHours: Int? = null,
)
