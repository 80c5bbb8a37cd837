/*
 * Turns saved card details into a credit card tokenization request, sends it to an endpoint given
 * per request, and returns the token DTO or throws ApiException. createNewCreditCardToken checks
 * the required metadata and card fields and builds the request body. It then calls
 * PaymentTokenService through a Retrofit instance that createPaymentTokenService builds on each
 * call around one shared, lazily built OkHttpClient, and passes the Response to unwrapResponse.
 * The injected Retrofit.Builder is shared state, because each call sets the base url and client on
 * that same builder.
 */
package com.evsara.shared.networkservice.api.payment.token

import com.evsara.shared.common.models.exceptions.ApiException
import com.evsara.shared.networkservice.api.payment.dto.BillingAddressDto
import com.evsara.shared.networkservice.api.payment.dto.CreateNewCreditCardTokenRequestDto
import com.evsara.shared.networkservice.api.payment.dto.CreditCardTokenDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.SaveCreditCardRequestDto
import com.evsara.shared.networkservice.api.payment.token.dto.PaymentTokenErrorDto
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit

internal class PaymentTokenRequestsExecutorImplementation @Inject constructor(
    private val retrofitBuilder: Retrofit.Builder,
    private val okHttpClientBuilder: OkHttpClient.Builder,
    private val httpLoggingInterceptor: HttpLoggingInterceptor,
    private val moshi: Moshi
) : CreditCardTokenApi {
    /**
     * Built from the injected builder on first access, then reused by every service instance
     * created here.
     */
    private val okHttpClient: OkHttpClient by lazy {
        val builder = okHttpClientBuilder.build()

        builder
    }

    private fun createPaymentTokenService(): PaymentTokenService {
        // The real endpoint is passed per request via @Url; Retrofit still requires a base url.
        val placeHolderUrl = "https://google.com"
        // A new Retrofit and service proxy are made on every call; only the OkHttpClient is
        // reused.
        return retrofitBuilder
            .baseUrl(placeHolderUrl)
            .client(okHttpClient)
            .build()
            .create(PaymentTokenService::class.java)
    }

    override suspend fun createNewCreditCardToken(
        requestDto: PaymentMetadataDto,
        body: SaveCreditCardRequestDto
    ): CreditCardTokenDto {
        val service = createPaymentTokenService()

        // Required values are checked in this order, and the first null one throws
        // IllegalArgumentException; the service already exists by then, but no request is sent.
        val url = requestDto.url
            ?: throw IllegalArgumentException("The payment endpoint url is required")

        val userId = requestDto.userId
            ?: throw IllegalArgumentException("The user-id header is required")

        val apiKey = requestDto.userApiKey
            ?: throw IllegalArgumentException("The user-api-key header is required")

        val developerId = requestDto.developerId
            ?: throw IllegalArgumentException("The developer-id header is required")

        val locationId = requestDto.locationId
            ?: throw IllegalArgumentException("The location_id body parameter is required")

        // The full name is the first and last name joined by a single space.
        val name = body.firstName + " " + body.lastName

        val accountNumber = body.accountNumber
            ?: throw IllegalArgumentException("account_number body parameter is required")

        val billingAddress = BillingAddressDto(postalCode = body.postalCode)

        // Expiry is sent as MMYY: month 3 and year 2027 give "03" and "27", so "0327". The year
        // keeps everything after its first two characters, so a four-digit year yields two digits.
        val expirationMonth = body.expiryMonth.toString().padStart(2, '0')
        val expirationYear = body.expiryYear.toString().substring(2)

        val expirationDate = "$expirationMonth$expirationYear"

        val requestBody = CreateNewCreditCardTokenRequestDto(
            locationId = locationId,
            name = name,
            accountNumber = accountNumber,
            billingAddress = billingAddress,
            expirationDate = expirationDate
        )

        val response: Response<CreditCardTokenDto> = service.requestCreditCardToken(
            url = url,
            userId = userId,
            userApiKey = apiKey,
            developerId = developerId,
            body = requestBody
        )

        // HTTP failures reach the caller as ApiException through unwrapResponse rather than as
        // Retrofit exceptions.
        return response.unwrapResponse()

    }

    /**
     * A success with a body returns that body, and a success with a null body throws ApiException.
     * On failure the error body is read once as a string. An empty or absent body gives the HTTP
     * code and message, and a parsed PaymentTokenErrorDto gives its statusCode (or -1) and its
     * detail (or title). Anything else falls back to the code and message.
     */
    fun <T> Response<T>.unwrapResponse(): T {
        return if (isSuccessful) {
            body() ?: throw ApiException(errorDetails = "Unable to parse the response body")
        } else {
            val errorBody = errorBody()?.string()
            if (errorBody.isNullOrEmpty()) {
                throw ApiException(code(), message())
            }

            // If the body is not valid JSON or the DTO mapping fails, this falls back to the HTTP code
            // and message below.
            val errorDto = try {
                // Only JsonDataException and JsonEncodingException become null here, and other
                // parsing exceptions propagate. A JSON null literal also yields null and reaches
                // the fallback.
                val adapter = moshi.adapter(PaymentTokenErrorDto::class.java)
                adapter.fromJson(errorBody)
            } catch (e: JsonDataException) {
                null
            } catch (e: JsonEncodingException) {
                null
            }

            if (errorDto != null) {
                // For example, {"title":"Bad card","statusCode":402} with no detail becomes
                // errorCode 402 with errorDetails "Bad card".
                throw ApiException(
                    errorCode = errorDto.statusCode ?: -1,
                    errorDetails = errorDto.details ?: errorDto.title
                )
            }

            throw ApiException(code(), message())
        }
    }

}
