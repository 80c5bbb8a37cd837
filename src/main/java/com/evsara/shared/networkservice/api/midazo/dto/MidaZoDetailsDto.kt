package com.evsara.shared.networkservice.api.midazo.dto

/** A tee time's details under one price option. playerOptions is the highest standard player count. */
data class MidaZoDetailsDto(
    val midaZoId: String? = null,
    val priceId: String? = null,
    val promoId: Long? = null,
    val courseId: Int? = null,
    val description: String? = null,
    val dateTime: String? = null,
    val price: Double? = null,
    val maxPlayers: Int? = null,
    val playerOptions: Int? = null,
    val amenities: List<String>? = null,
)
