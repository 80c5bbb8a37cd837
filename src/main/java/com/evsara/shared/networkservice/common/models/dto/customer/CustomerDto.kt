package com.evsara.shared.networkservice.common.models.dto.customer

/** Another customer as buddy and search calls return them; buddyStatus is the BuddyStatus value. */
data class CustomerDto(
    val id: Int? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val buddyStatus: Int? = null,
    val photoUrl: String? = null,
    val guid: String? = null,
)
