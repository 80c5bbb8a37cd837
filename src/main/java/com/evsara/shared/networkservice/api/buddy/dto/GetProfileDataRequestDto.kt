package com.evsara.shared.networkservice.api.buddy.dto

/** Asks for another customer's profile. */
data class GetProfileDataRequestDto(
    val customerId: Int,
)
