package com.evsara.shared.networkservice.api.buddy.dto

/** A customer the signed-in customer can pay; buddyStatus is the BuddyStatus value. */
data class PayeeDto(
    val id: Int? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val buddyStatus: Int? = null,
    val photoUrl: String? = null,
)
