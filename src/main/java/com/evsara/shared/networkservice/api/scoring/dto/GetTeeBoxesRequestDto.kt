package com.evsara.shared.networkservice.api.scoring.dto

/** Asks for the tee boxes of a course. */
data class GetTeeBoxesRequestDto(
    val courseId: Int,
)
