package com.evsara.shared.networkservice.api.midazo.dto

import midazo.ItemRecordDto
import midazo.MidaZoPrice

/** The promoted tee times and their price options. */
data class PromoMidaZoResponseDto(
    val courses: List<MidaZoPrice>? = null,
    val velleVex: List<ItemRecordDto>? = null,
)
