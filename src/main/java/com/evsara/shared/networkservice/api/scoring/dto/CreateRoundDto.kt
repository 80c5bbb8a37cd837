package com.evsara.shared.networkservice.api.scoring.dto

/** The round a start created; id is the new round's id. */
data class CreateRoundDto(
    val id: Int? = null,
)
