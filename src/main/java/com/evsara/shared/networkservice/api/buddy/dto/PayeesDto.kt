package com.evsara.shared.networkservice.api.buddy.dto

/** The customer's payees. */
data class PayeesDto(
    val payees: List<PayeeDto>? = null,
)
