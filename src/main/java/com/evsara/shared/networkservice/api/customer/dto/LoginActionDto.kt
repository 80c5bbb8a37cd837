package com.evsara.shared.networkservice.api.customer.dto

/** What the user has to do next to sign on with the given email. */
data class LoginActionDto(
    val type: Int? = null,
    val facilityName: String? = null,
    val sreKey: String? = null,
    val reEnrollment: Boolean? = null,
)
