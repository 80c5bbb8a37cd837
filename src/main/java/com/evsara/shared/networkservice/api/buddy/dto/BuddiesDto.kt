package com.evsara.shared.networkservice.api.buddy.dto

import com.evsara.shared.networkservice.common.models.dto.customer.CustomerDto

/** The customer's buddies. */
data class BuddiesDto(
    val buddies: List<CustomerDto>? = null,
)
