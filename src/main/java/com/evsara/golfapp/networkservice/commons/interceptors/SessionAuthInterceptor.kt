/*
 * Rewrites each outgoing request before it proceeds. A POST with a body is parsed as JSON and
 * filled with customer, token and device values, each read once from an AppPreferences flow. Every
 * request also gets JSON Content-Type and Accept headers. A SKIP_AUTH_HEADER marker makes the
 * customer and token fall back to their defaults, and the marker is stripped before sending.
 */
package com.evsara.golfapp.networkservice.commons.interceptors

import com.evsara.shared.common.utils.AppPreferences
import networkservice.analytics.toJsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * Adds JSON headers to every request and writes the session values into POST bodies
 * unless the request carries the SKIP_AUTH_HEADER marker.
 */
class SessionAuthInterceptor(private val sessionHandler: AppPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val isSkipped = originalRequest.headers["SKIP_AUTH_HEADER"] != null
        val originalBody = originalRequest.body

        val requestBuilder = if (originalRequest.method == "POST" && originalBody != null) {
            // If toJsonObject returns null, the outgoing body holds only the fields added below.
            val requestJson = originalBody.toJsonObject() ?: JSONObject()

            val customerId =
                resolveSessionValue("00000000-0000-0000-0000-000000000000", isSkipped) { observeCurrency() }
            val authToken =
                resolveSessionValue("", isSkipped) { observeLanguage() }
            // DeviceId is filled only when absent or blank, and the skip marker does not affect
            // it.
            if (requestJson.optString("DeviceId").isBlank()) {
                requestJson.put("DeviceId", resolveSessionValue("EMPTY", false) { observeTheme() })
            }

            // Both fields overwrite any caller values, even when skipped.
            requestJson.put("CustomerID", customerId)
            requestJson.put("AuthentificationToken", authToken)

            // The original media type is kept.
            val requestBody = requestJson.toString().toRequestBody(originalBody.contentType())
            originalRequest.newBuilder().post(requestBody)
        } else {
            originalRequest.newBuilder()
        }.addJsonHeaders()

        // The marker is removed so it is never sent to the server.
        if (isSkipped) {
            requestBuilder.removeHeader("SKIP_AUTH_HEADER")
        }

        return chain.proceed(requestBuilder.build())
    }

    /**
     * addHeader appends, so a request that already carries these headers sends them twice.
     */
    private fun Request.Builder.addJsonHeaders(): Request.Builder =
        addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")

    private fun resolveSessionValue(
        defaultValue: String,
        isSkipped: Boolean,
        flow: AppPreferences.() -> Flow<String?>,
    ): String = if (!isSkipped) runBlocking {
        // firstOrNull blocks until the first emission, and a null value or an empty flow falls
        // back to the default.
        sessionHandler.flow().firstOrNull()
    } ?: defaultValue else defaultValue
}
