/*
 * This request carries the email address whose next sign-on step is being looked up.
 */
package com.evsara.shared.networkservice.api.customer.dto

data class GetLoginActionRequestDto(
    val email: String,
)
