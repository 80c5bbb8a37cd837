/*
 * This checks a code that was entered for the given email address.
 */
package com.evsara.shared.networkservice.api.customer.dto

data class ValidateCodeRequestDto(
    val email: String,
    val code: String,
)
