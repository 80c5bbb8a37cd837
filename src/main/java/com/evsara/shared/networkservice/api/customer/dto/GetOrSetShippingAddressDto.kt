/*
 * This answer wraps the shipping address in a single nullable CustomerAddressDto field.
 */
package com.evsara.shared.networkservice.api.customer.dto

data class GetOrSetShippingAddressDto(
    val getOrSetShippingAddressResult: CustomerAddressDto? = null,
)
