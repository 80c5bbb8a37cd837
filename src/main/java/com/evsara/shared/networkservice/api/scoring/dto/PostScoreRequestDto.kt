package com.evsara.shared.networkservice.api.scoring.dto

/** Posts the score of a round played without GPS scoring. */
data class PostScoreRequestDto(
    val score: Int,
    val datePlayed: String,
    val teeBoxId: Int,
    val holesTypeId: Int,
)
