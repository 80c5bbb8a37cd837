package analytics

import app.models.AnalyticsTrackingType

/**
 * An event the analytics trackers send: its name, tracking category and properties.
 */
interface AnalyticsEvent {
    val eventName: String
    val category: AnalyticsTrackingType
    val properties: AnalyticsProperties
}
