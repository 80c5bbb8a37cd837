package com.evsara.shared.networkservice.api.scoring.dto

/** A course's tee boxes. */
data class TeeBoxesDto(
    val teeBoxes: List<TeeBoxDto>? = null,
)

/** A tee box with its rating; roundId ties it to the round it was played in when a rounds list carries it. */
data class TeeBoxDto(
    val id: Int? = null,
    val name: String? = null,
    val roundId: String? = null,
    val holeNumber: Int? = null,
    val yards: Int? = null,
    val par: Int? = null,
    val rating: Double? = null,
    val slope: Int? = null,
)
