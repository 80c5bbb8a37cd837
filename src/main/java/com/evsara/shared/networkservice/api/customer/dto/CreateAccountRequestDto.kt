/*
 * This is the body for creating an account: only type is required, and the email, phone, password,
 * confirmation, code and name fields default to null.
 */
package com.evsara.shared.networkservice.api.customer.dto

data class CreateAccountRequestDto(
    val type: String,
    val email: String? = null,
    val phone: String? = null,
    val password: String? = null,
    val passwordConfirmation: String? = null,
    val code: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
)
