/*
 * This asks the backend to send a validation message to this email.
 */
package com.evsara.shared.networkservice.api.customer.dto

data class SendValidationRequestDto(
    val email: String,
)
