/*
 * Turns a failed API response into an error analytics event and sends it to the tracker. HTTP
 * errors always produce an event with a code and sanitized request body. Network and unknown
 * failures are dropped when they are cancellations, or socket timeouts with backgroundMillis over
 * 15 seconds. Other response kinds send nothing.
 */
package networkservice.analytics

import analytics.ErrorAnalyticsEvent
import lifecycle.AppLifecycleObserver
import com.evsara.shared.common.analytics.Analytics
import com.evsara.shared.networkservice.common.models.ApiResponse
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class NetworkServiceAnalyticsUtils @Inject constructor(
    private val analyticsTracker: Analytics,
    private val appLifecycleObserver: AppLifecycleObserver
) {

    private fun isCancellation(t: Throwable?): Boolean =
        t is IOException && t.message.equals("Canceled", ignoreCase = true)

    /**
     * Both conditions must hold, so a SocketTimeoutException while backgroundMillis is 15_000 or
     * less is still reported.
     */
    private fun isTimeout(t: Throwable?): Boolean =
        appLifecycleObserver.backgroundMillis() > 15_000L && t is SocketTimeoutException

    private fun isReportable(t: Throwable?): Boolean = !isTimeout(t) && !isCancellation(t)

    // For matching endpoints the configured keys are removed; a body that isn't valid JSON becomes null.
    private fun sanitizeBody(url: String, raw: String?): String? {
        if (raw == null) return null
        // A URL containing none of the configured fragments keeps its body unchanged.
        if (SanitizationRules.urlFragments().none { url.contains(it) }) return raw
        return try {
            val json = JSONObject(raw)
            for (key in SanitizationRules.bodyKeys()) {
                json.remove(key)
            }
            json.toString()
        } catch (_: JSONException) {
            null
        }
    }

    fun report(response: ApiResponse<*>, url: String, requestBodyRaw: String?) {
        // For HttpError the code from the error body wins and statusCode is used only when it is
        // null; for example code() null and status 503 reports 503.
        val event: ErrorAnalyticsEvent? = when (response) {
            is ApiResponse.HttpError -> ErrorAnalyticsEvent(
                message = response.error.message().orEmpty(),
                number = response.error.code() ?: response.statusCode,
                endpointPath = url,
                details = sanitizeBody(url, requestBodyRaw),
                type = ErrorAnalyticsEvent.ErrorOrigin.API
            )
            is ApiResponse.NetworkFailure -> {
                val e = ErrorAnalyticsEvent(
                    message = response.throwable.message ?: "Unknown Network Error",
                    endpointPath = url,
                    type = ErrorAnalyticsEvent.ErrorOrigin.API
                )
                // The event is built first but discarded when the throwable is a cancellation or a
                // background timeout.
                if (isReportable(response.throwable)) e else null
            }
            is ApiResponse.UnknownFailure -> {
                val e = ErrorAnalyticsEvent(
                    message = response.throwable?.message ?: "Unknown Error",
                    endpointPath = url,
                    type = ErrorAnalyticsEvent.ErrorOrigin.API
                )
                // A null throwable counts as reportable because neither type check matches null.
                if (isReportable(response.throwable)) e else null
            }
            else -> null
        }
        event?.let { analyticsTracker.trackAction(it) }
    }
}
