package com.evsara.golfapp.networkservice.commons.di

import com.evsara.shared.common.utils.AppPreferences
import com.evsara.shared.common.utils.ConnectionMonitor
import com.evsara.shared.networkservice.common.models.ApiResponse
import com.squareup.moshi.Moshi
import javax.inject.Inject
import networkservice.analytics.NetworkServiceAnalyticsUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * What NetworkServiceModule needs to build an API: the Retrofit and OkHttp builders (ApiClientFactory
 * gives every API a new factory with new builders, so no provider sees another's base URL or
 * interceptors), the logging interceptor, the session, the connectivity monitor, the Moshi the
 * bodies are read with, and the hook that reports failed calls.
 */
class NetworkServiceFactory @Inject constructor(
    val okHttpClientBuilder: OkHttpClient.Builder,
    retrofitBuilder: Retrofit.Builder,
    val loggingInterceptor: HttpLoggingInterceptor,
    val sessionManager: AppPreferences,
    val errorHandler: Moshi,
    val connectivityMonitor: ConnectionMonitor,
    private val analyticsUtils: NetworkServiceAnalyticsUtils,
) {
    val retrofitBuilder: Retrofit.Builder = retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(errorHandler))

    /** Reports every failed call (HTTP error, network or other failure) to analytics. */
    inner class CallAdapterCallback : (ApiResponse<*>, String, String) -> Unit {
        override fun invoke(response: ApiResponse<*>, url: String, requestBody: String) {
            analyticsUtils.report(response, url, requestBody)
        }
    }
}
