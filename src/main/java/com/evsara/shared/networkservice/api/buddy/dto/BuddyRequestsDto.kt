package com.evsara.shared.networkservice.api.buddy.dto

import com.evsara.shared.networkservice.common.models.dto.customer.CustomerDto

/** Buddy requests: the ones the customer received and the ones it sent. */
data class BuddyRequestsDto(
    val received: List<CustomerDto>? = null,
    val sent: List<CustomerDto>? = null,
)
