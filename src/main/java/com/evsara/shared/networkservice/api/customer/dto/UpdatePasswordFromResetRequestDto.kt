/*
 * This sets a new password for the email, authorised by a reset token.
 */
package com.evsara.shared.networkservice.api.customer.dto

data class UpdatePasswordFromResetRequestDto(
    val password: String,
    val token: String,
    val email: String,
)
