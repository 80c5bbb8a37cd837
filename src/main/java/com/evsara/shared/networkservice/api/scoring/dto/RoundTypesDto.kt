package com.evsara.shared.networkservice.api.scoring.dto

/** The round types a course offers. */
data class RoundTypesDto(
    val roundTypes: List<RoundTypeDto>? = null,
)

data class RoundTypeDto(
    val id: Int? = null,
    val name: String? = null,
)
