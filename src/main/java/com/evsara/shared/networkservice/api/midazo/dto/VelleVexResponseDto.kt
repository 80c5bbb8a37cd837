package com.evsara.shared.networkservice.api.midazo.dto

import midazo.ItemRecordDto

/** A day's tee times. */
data class VelleVexResponseDto(
    val velleVex: List<ItemRecordDto>? = null,
)
