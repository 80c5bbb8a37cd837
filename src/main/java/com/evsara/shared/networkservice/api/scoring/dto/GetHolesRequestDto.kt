package com.evsara.shared.networkservice.api.scoring.dto

/** Asks for the holes of a course as a round plays them. */
data class GetHolesRequestDto(
    val courseId: Int,
    val roundId: Int,
)
