package com.evsara.shared.networkservice.api.customer.dto

/** The customer's reward balances at a facility, each with its transactions. */
data class RewardsDto(
    val rewards: List<RewardDto>? = null,
)

data class RewardDto(
    val name: String? = null,
    val balance: Double? = null,
    val transactions: List<RewardTransactionDto>? = null,
)

data class RewardTransactionDto(
    val dateTime: String? = null,
    val amount: Double? = null,
    val description: String? = null,
)
