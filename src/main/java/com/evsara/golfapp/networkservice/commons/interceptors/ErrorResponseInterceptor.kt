/*
 * Buffers each response body, parses it as an error envelope, and rebuilds the response so that a
 * positive error code becomes HTTP 400 and code 35 also resets the stored session.
 */
package com.evsara.golfapp.networkservice.commons.interceptors

import com.evsara.shared.common.utils.AppPreferences
import com.evsara.shared.networkservice.common.models.dto.ErrorResponseDto
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * An OkHttp interceptor that turns responses whose body carries a positive error code
 * into HTTP 400 responses and resets the session on error code 35.
 */
class ErrorResponseInterceptor(
    private val moshi: Moshi,
    private val sessionHandler: AppPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Peeking copies the body so the original stays unread, and an empty body returns the
        // untouched response.
        val peekedBody = response.peekBody(Long.MAX_VALUE)
        return peekedBody.string()
            .takeIf(String::isNotEmpty)
            ?.let { bodyString ->
                val errorResponse = try {
                    // Malformed JSON yields null, so a non-error payload keeps its status, while
                    // other exceptions propagate.
                    moshi.adapter(ErrorResponseDto::class.java).fromJson(bodyString)
                } catch (e: JsonDataException) {
                    null
                } catch (e: JsonEncodingException) {
                    null
                }

                // The body is rebuilt from the string already read, with the peeked content type.
                val responseBuilder = response.newBuilder()
                    .body(bodyString.toResponseBody(peekedBody.contentType()))

                // For example, 35 gives status 400 and a reset, while a missing error or 0 keeps
                // the server's status.
                val errorCode = errorResponse?.error?.errorCode ?: 0
                if (errorCode > 0) {
                    responseBuilder.code(HTTP_CODE_BAD_REQUEST)
                }

                if (errorCode == ERROR_CODE_UNAUTHORIZED) {
                    // Blocks the network thread until both calls finish, so the reset completes
                    // before the 400 reaches the caller.
                    runBlocking {
                        sessionHandler.clearPreferences()
                        sessionHandler.resetDefaults()
                    }
                }

                responseBuilder.build()
            }
            ?: response
    }

    companion object {
        private const val HTTP_CODE_BAD_REQUEST = 400
        private const val ERROR_CODE_UNAUTHORIZED = 35
    }
}
