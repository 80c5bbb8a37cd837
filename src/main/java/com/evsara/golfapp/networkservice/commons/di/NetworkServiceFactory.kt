package com.evsara.golfapp.networkservice.commons.di

import com.evsara.shared.common.utils.AppPreferences
import com.evsara.shared.common.utils.ConnectionMonitor
import com.evsara.shared.networkservice.common.models.ApiResponse
import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Singleton
import networkservice.analytics.NetworkServiceAnalyticsUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * What NetworkServiceModule needs to build each API: fresh Retrofit and OkHttp builders (so no
 * provider sees another's base URL or interceptors), the session, the connectivity monitor, the
 * Moshi the error bodies are read with, and the hook that reports failed calls.
 */
@Singleton
class NetworkServiceFactory @Inject constructor(
    val sessionManager: AppPreferences,
    val errorHandler: Moshi,
    val connectivityMonitor: ConnectionMonitor,
    private val analyticsUtils: NetworkServiceAnalyticsUtils,
) {
    /** One client underneath all APIs, so they share its connection pool. */
    private val baseClient by lazy { OkHttpClient() }

    val retrofitBuilder: Retrofit.Builder
        get() = Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create(errorHandler))

    val okHttpClientBuilder: OkHttpClient.Builder
        get() = baseClient.newBuilder()

    /** Reports every failed call (HTTP error, network or other failure) to analytics. */
    inner class CallAdapterCallback : (ApiResponse<*>, String, String) -> Unit {
        override fun invoke(response: ApiResponse<*>, url: String, requestBody: String) {
            analyticsUtils.report(response, url, requestBody)
        }
    }
}
