/*
 * This is a postal address with two street lines, a city, a state or province, a country and a
 * postal code, and every field is optional.
 */
package com.evsara.shared.networkservice.api.facility.dto

data class AddressDto(
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val stateProvince: String? = null,
    val country: String? = null,
    val postalCode: String? = null,
)
