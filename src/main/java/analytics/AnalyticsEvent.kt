package analytics

import app.models.AnalyticsTrackingType

/**
 * An event the analytics trackers send: its name, tracking category and properties.
 */
interface AnalyticsEvent {
    val eventName: String
    val category: AnalyticsTrackingType
    val properties: AnalyticsProperties

    /** The screen-view events, each with its instance, for callers that reach them from here. */
    object ScreenEvents {
        object RewardsScreenViewedEvent {
            val instance: AnalyticsEvent
                get() = app.analytics.events.AnalyticsEvent.ScreenEvents.RewardsScreenViewedEvent
        }
    }
}
