package com.evsara.shared.networkservice.api.midazo.dto

/** A reward program the customer can use on a reservation, with its promotions. */
data class MidaZoRewardProgramDto(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val discount: Double? = null,
    val promotions: List<RewardProgramPromotionDto>? = null,
)
