package com.evsara.shared.networkservice.api.midazo.dto

/** Holds a tee time for a price option and player count. */
data class HoldMidaZoRequestDto(
    val midaZoId: String,
    val priceId: String,
    val promoId: Long?,
    val courseId: Int,
    val playerCount: Int,
    val priceLabel: String,
)
