/*
 * Describes an error as an analytics event named error_occurred in the basic category, carrying
 * the message and origin plus optional code, endpoint and details.
 */
package analytics

import app.models.AnalyticsTrackingType

data class ErrorAnalyticsEvent(
    val message: String,
    val number: Int? = null,
    val endpointPath: String? = null,
    val details: String? = null,
    val type: ErrorOrigin = ErrorOrigin.LOCAL
) : AnalyticsEvent {

    override val eventName: String = "error_occurred"

    override val category: AnalyticsTrackingType = AnalyticsTrackingType.BASIC

    /**
     * Null optional fields are left out rather than stored, so a message-only event holds just two
     * entries.
     */
    override val properties: AnalyticsProperties = AnalyticsProperties()
        .put("message", message)
        .put("type", type.name)
        .also { p ->
            number?.let { p.put("api_error_code", it) }
            endpointPath?.let { p.put("endpoint", it) }
            details?.let { p.put("details", it) }
        }

    /** Identifies where the failure originated: locally or returned by the API. */
    enum class ErrorOrigin { API, LOCAL }
}
