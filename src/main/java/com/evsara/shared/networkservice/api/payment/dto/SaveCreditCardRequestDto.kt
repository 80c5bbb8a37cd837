package com.evsara.shared.networkservice.api.payment.dto

/** A card to store for the customer; cardType is the CardBrand code. */
data class SaveCreditCardRequestDto(
    val number: String,
    val expiryMonth: Int,
    val expiryYear: Int,
    val firstName: String,
    val lastName: String,
    val tail: String,
    val cVVLast4: String,
    val cVVToken: String,
    val cardType: Int,
    val accountNumber: String? = null,
    val postalCode: String? = null,
)
