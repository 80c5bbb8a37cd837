/*
 * This is a stored customer address, made of contact details plus a nested postal AddressDto and
 * an addressId, and all of its fields are nullable.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.evsara.shared.networkservice.api.facility.dto.AddressDto

data class CustomerAddressDto(
    val addressId: Int? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val telephone: String? = null,
    val email: String? = null,
    val address: AddressDto? = null,
)
