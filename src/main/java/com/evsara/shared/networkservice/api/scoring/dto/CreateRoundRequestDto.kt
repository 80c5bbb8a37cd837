package com.evsara.shared.networkservice.api.scoring.dto

/** Starts a round on a course from a tee box, with the holes type and the target score. */
data class CreateRoundRequestDto(
    val courseId: Int,
    val teeBoxId: Int,
    val holesTypeId: Int,
    val targetScore: Int?,
    val startDate: String,
)
