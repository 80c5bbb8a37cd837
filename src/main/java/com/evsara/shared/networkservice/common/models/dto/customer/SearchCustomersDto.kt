package com.evsara.shared.networkservice.common.models.dto.customer

/** The customers a search found. */
data class SearchCustomersDto(
    val customers: List<CustomerDto>? = null,
)
