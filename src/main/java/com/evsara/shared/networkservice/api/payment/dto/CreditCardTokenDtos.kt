package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.Json

/** The card as the payment-token endpoint takes it; expirationDate is MMYY. */
data class CreateNewCreditCardTokenRequestDto(
    @Json(name = "location_id") val locationId: String,
    @Json(name = "name") val name: String,
    @Json(name = "account_number") val accountNumber: String,
    @Json(name = "billing_address") val billingAddress: BillingAddressDto,
    @Json(name = "exp_date") val expirationDate: String,
)

data class BillingAddressDto(
    @Json(name = "postal_code") val postalCode: String? = null,
)

/** The token the payment-token endpoint gives for a card, stored in its place. */
data class CreditCardTokenDto(
    @Json(name = "id") val token: String? = null,
)

/** Removes the customer's stored card with this payment source id. */
data class DeleteCreditCardRequestDto(val paymentId: Int)
