package com.evsara.shared.networkservice.api.payment.token.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so a missing key gives null instead of a parse failure.
 */
@JsonClass(generateAdapter = true)
data class PaymentTokenErrorDto(
    /**
     * the title parameter is a title for the problem.
     */
    @Json(name = "title")
    val title: String?,
    /**
     * the detail parameter is a more detailed explanation about the problem.
     */
    @Json(name = "detail")
    val details: String?,
    /**
     * the statusCode parameter is status code appropriate to the occurrence of the problem
     */
    @Json(name = "statusCode")
    val statusCode: Int?
)
