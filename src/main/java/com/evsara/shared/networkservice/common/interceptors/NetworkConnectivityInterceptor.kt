package com.evsara.shared.networkservice.common.interceptors

import com.evsara.shared.common.utils.ConnectionMonitor
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/** Fails a request at once, as a network failure, while the device has no connection. */
class NetworkConnectivityInterceptor(
    private val connectionMonitor: ConnectionMonitor,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!connectionMonitor.isConnected()) throw NoConnectivityException()
        return chain.proceed(chain.request())
    }
}

class NoConnectivityException : IOException("No network connection")
