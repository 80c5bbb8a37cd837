package com.evsara.shared.networkservice.api.buddy.dto

import com.evsara.shared.networkservice.common.models.dto.customer.CustomerDto

/** Another customer's profile with the round statistics shown on it. */
data class ProfileDataDto(
    val customer: CustomerDto? = null,
    val roundStatistics: RoundStatisticsDto? = null,
)

data class RoundStatisticsDto(
    val roundsPlayed: Double? = null,
    val handicap: Int? = null,
)
