/*
 * This starts a password reset: type is required, and email and phone are optional.
 */
package com.evsara.shared.networkservice.api.customer.dto

data class ResetPasswordRequestDto(
    val type: String,
    val email: String? = null,
    val phone: String? = null,
)
