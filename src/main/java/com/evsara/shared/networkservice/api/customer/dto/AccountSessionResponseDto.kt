package com.evsara.shared.networkservice.api.customer.dto

/** Session the backend hands out after login or account creation. */
data class AccountSessionResponseDto(
    val customerId: String? = null,
    val authToken: String? = null,
)
