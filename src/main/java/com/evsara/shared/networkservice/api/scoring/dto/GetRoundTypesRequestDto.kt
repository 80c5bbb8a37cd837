package com.evsara.shared.networkservice.api.scoring.dto

/** Asks for the round types a course offers. */
data class GetRoundTypesRequestDto(
    val courseId: Int,
)
