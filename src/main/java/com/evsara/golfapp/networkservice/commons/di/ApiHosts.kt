package com.evsara.golfapp.networkservice.commons.di

/**
 * Base URLs of the two backend hosts. Each can be pointed elsewhere (e.g. at a local stand-in
 * server) without a code change: the system property wins over the environment variable, and the
 * fixed host is the default.
 *
 * - api host: system property `vellevex.api.url`, environment variable `VELLEVEX_API_URL`
 * - mobileapi host: system property `vellevex.mobileapi.url`, environment variable
 *   `VELLEVEX_MOBILEAPI_URL`
 *
 * Both are read on each access, so a test can set them before the services are created.
 */
object ApiHosts {
    const val DEFAULT_API_URL = "https://api.vellevex.example/"
    const val DEFAULT_MOBILE_API_URL = "https://mobileapi.vellevex.example/"

    val api: String get() = setting("vellevex.api.url", "VELLEVEX_API_URL") ?: DEFAULT_API_URL

    val mobileApi: String get() = setting("vellevex.mobileapi.url", "VELLEVEX_MOBILEAPI_URL") ?: DEFAULT_MOBILE_API_URL

    /** The base URL that a fixed host stands for: either default host gives its setting. */
    fun resolve(url: String): String = when (url) {
        DEFAULT_API_URL -> api
        DEFAULT_MOBILE_API_URL -> mobileApi
        else -> url
    }

    /** A base URL must end in "/" for Retrofit, so one is added when missing. */
    private fun setting(property: String, variable: String): String? =
        (System.getProperty(property) ?: System.getenv(variable))
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let { if (it.endsWith("/")) it else "$it/" }
}
