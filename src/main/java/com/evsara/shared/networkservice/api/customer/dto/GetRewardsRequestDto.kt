/*
 * This asks for rewards at one facility, identified by both its id and its phone.
 */
package com.evsara.shared.networkservice.api.customer.dto

data class GetRewardsRequestDto(
    val facilityId: Int,
    val facilityPhone: String,
)
