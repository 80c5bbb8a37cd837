package com.evsara.shared.networkservice.common.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/** Logs each request and response, headers and bodies, through Timber. */
class LoggingInterceptor : Interceptor {

    private val delegate = HttpLoggingInterceptor { message -> Timber.tag("Network").d(message) }
        .setLevel(HttpLoggingInterceptor.Level.BODY)

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
