package com.evsara.shared.networkservice.api.midazo.dto

/** One promotion of a reward program. */
data class RewardProgramPromotionDto(
    val id: Int? = null,
    val name: String? = null,
    val code: String? = null,
    val description: String? = null,
    val amount: Double? = null,
)
