package com.evsara.shared.networkservice.api.payment.dto

/** The customer's stored card, as the customer info carries it. */
data class PaymentSourceDto(
    val cardId: Int? = null,
    val info: PaymentSourceInfoDto? = null,
)

data class PaymentSourceInfoDto(
    val id: Int? = null,
    val name: String? = null,
    val type: String? = null,
    val card: String? = null,
    val expiryMonth: Int? = null,
    val expiryYear: Int? = null,
    val cardType: Int? = null,
    val accountNumber: String? = null,
)
