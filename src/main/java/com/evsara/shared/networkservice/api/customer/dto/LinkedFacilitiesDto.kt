/*
 * These are the facilities linked to the customer, where the id and lastFetchedDate both arrive as
 * strings.
 */
package com.evsara.shared.networkservice.api.customer.dto

data class LinkedFacilitiesDto(
    val linkedFacilities: List<LinkedFacilityDto>? = null,
)

data class LinkedFacilityDto(
    val id: String? = null,
    val lastFetchedDate: String? = null,
)
