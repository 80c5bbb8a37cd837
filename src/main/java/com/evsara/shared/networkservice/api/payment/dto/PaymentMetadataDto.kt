package com.evsara.shared.networkservice.api.payment.dto

/** Where and with which credentials the card payment-token endpoint is called. */
data class PaymentMetadataDto(
    val url: String? = null,
    val userId: String? = null,
    val userApiKey: String? = null,
    val developerId: String? = null,
    val locationId: String? = null,
)
