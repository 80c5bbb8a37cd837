package com.evsara.shared.networkservice.api.midazo.dto

/** Asks for a tee time's details under a price option; playerId is sent only for promoted ones. */
data class GetMidaZoDetailsRequestDto(
    val courseId: Int,
    val midaZoId: String,
    val playerCount: Int,
    val priceId: String,
    val playerId: String?,
    val gid: Int?,
)
