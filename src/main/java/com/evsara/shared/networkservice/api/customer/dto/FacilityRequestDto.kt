/*
 * This request body names a single facility by its integer id.
 */
package com.evsara.shared.networkservice.api.customer.dto

data class FacilityRequestDto(
    val facilityId: Int,
)
