package com.evsara.shared.networkservice.api.midazo.dto

/** One start time of a reservation's play schedule. */
data class MidaZoStartTimeDto(
    val courseName: String? = null,
    val startTime: String? = null,
)
