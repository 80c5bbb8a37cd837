/*
 * This changes the password, and the current password must be sent along with the new one.
 */
package com.evsara.shared.networkservice.api.customer.dto

data class UpdatePasswordRequestDto(
    val currentPassword: String,
    val newPassword: String,
)
