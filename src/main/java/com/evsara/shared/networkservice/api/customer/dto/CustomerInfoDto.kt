package com.evsara.shared.networkservice.api.customer.dto

import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto

/** The signed-in customer's profile. */
data class CustomerInfoDto(
    val guid: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val postalCode: String? = null,
    val phone: String? = null,
    val profilePictureUrl: String? = null,
    val isAdmin: Boolean? = null,
    val isValidated: Boolean? = null,
    val username: String? = null,
    val paymentSource: PaymentSourceDto? = null,
    val yards: Int? = null,
    val creditCardProcessorType: Int? = null,
    val creditCardProcessorMetadata: String? = null,
    val tokenBankId: Int? = null,
)
