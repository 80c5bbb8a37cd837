/*
 * This saves a shipping address: the contact fields are required, the postal address goes under
 * getOrSetShippingAddressRequest, and accountId may be null.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.evsara.shared.networkservice.api.facility.dto.AddressDto

data class SaveShippingAddressRequestDto(
    val accountId: Int?,
    val firstName: String,
    val lastName: String,
    val email: String,
    val telephone: String,
    val getOrSetShippingAddressRequest: AddressDto,
)
