package com.evsara.shared.networkservice.api.customer.dto

/** Body of the customer-info, validate-code and validate-email answers. */
data class CustomerInfoResponseDto(
    val customerInfo: CustomerInfoDto? = null,
)
