package com.evsara.shared.networkservice.api.midazo.dto

/** Asks for a facility's tee times of a day (epoch millis), or its promoted ones. */
data class VelleVexRequestDto(
    val facilityId: Int,
    val day: Long?,
    val timezone: String,
)
