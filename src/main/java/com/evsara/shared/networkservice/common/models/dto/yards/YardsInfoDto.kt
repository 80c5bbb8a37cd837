package com.evsara.shared.networkservice.common.models.dto.yards

/** Yards an action earned: how many, the message to show, and how long until they expire. */
data class YardsInfoDto(
    val yards: Int? = null,
    val amount: Double? = null,
    val message: String? = null,
    val expiresInHours: Int? = null,
)
