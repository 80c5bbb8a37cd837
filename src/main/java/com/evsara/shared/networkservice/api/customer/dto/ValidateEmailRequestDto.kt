/*
 * This asks the backend to validate a single email address.
 */
package com.evsara.shared.networkservice.api.customer.dto

data class ValidateEmailRequestDto(
    val email: String,
)
