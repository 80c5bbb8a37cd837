/*
 * Declares the Retrofit POST that sends a tokenization body to a per-call absolute url with
 * user-id, user-api-key and developer-id headers.
 */
package com.evsara.shared.networkservice.api.payment.token

import com.evsara.shared.networkservice.api.payment.dto.CreateNewCreditCardTokenRequestDto
import com.evsara.shared.networkservice.api.payment.dto.CreditCardTokenDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * the [PaymentTokenService] handles calling the host's tokenization endpoints for making creditCard
 * payments.
 **/
internal interface PaymentTokenService {

    @POST
    suspend fun requestCreditCardToken(
        @Url url: String,
        @Header("user-id") userId: String,
        @Header("user-api-key") userApiKey: String,
        @Header("developer-id") developerId: String,
        @Body body: CreateNewCreditCardTokenRequestDto
    ): Response<CreditCardTokenDto>
}
