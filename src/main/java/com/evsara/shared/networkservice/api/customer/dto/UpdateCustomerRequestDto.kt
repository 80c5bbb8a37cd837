package com.evsara.shared.networkservice.api.customer.dto

/** Profile fields the customer can change; null fields are left as they are. */
data class UpdateCustomerRequestDto(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val postalCode: String? = null,
    val username: String? = null,
)
