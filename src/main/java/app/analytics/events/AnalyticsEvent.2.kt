/*
 * Defines the analytics events for the buddy feature as subclasses of a sealed base that carries
 * an event name, a tracking category and a property bag. Each request or profile event builds its
 * properties once, in its constructor call, by chaining put and addProperty on a new
 * AnalyticsProperties. Screen and button events are singletons that keep the default empty
 * properties. Every event here uses the BASIC category.
 */
package app.analytics.events

import analytics.AnalyticsProperties
import app.models.AnalyticsTrackingType

// Buddies events: the buddy screens and the buddy request events, each with its own properties.
sealed class AnalyticsEvent(
    val eventName: String,
    val eventCategory: AnalyticsTrackingType,
    val eventProperties: AnalyticsProperties = AnalyticsProperties(),
) {
    /**
     * Only groups the buddy events under one name and holds no state of its own.
     */
    object Buddies {

        /**
         * buddy_username is always written, as an empty string when null, so the key is on every
         * event; the location is added only when given, e.g. BuddyRequestSent(null, null) carries
         * just buddy_username = "".
         */
        data class BuddyRequestSent(val location: EventProperty.ActionProperties.ActionLocation.ActionLocationScreen?, val buddyUsername: String?) : AnalyticsEvent(
            eventName = "buddy_request_sent",
            eventCategory = AnalyticsTrackingType.BASIC,
            eventProperties = AnalyticsProperties()
                .put("buddy_username", buddyUsername ?: "")
                .apply {
                    /**
                     * apply hands back the same property bag whether or not this branch runs, so
                     * the chain still yields the properties object.
                     */
                    if (location != null) {
                        addProperty(EventProperty.ActionProperties.ActionLocation(location))
                    }
                },
        )

        /**
         * Same property rules as BuddyRequestSent: the username key is always present and the
         * location is optional.
         */
        data class BuddyRequestCanceled(val location: EventProperty.ActionProperties.ActionLocation.ActionLocationScreen?, val buddyUsername: String?) : AnalyticsEvent(
            eventName = "buddy_canceled_request_successfully",
            eventCategory = AnalyticsTrackingType.BASIC,
            eventProperties = AnalyticsProperties()
                .put("buddy_username", buddyUsername ?: "")
                .apply {
                    if (location != null) {
                        addProperty(EventProperty.ActionProperties.ActionLocation(location))
                    }
                },
        )

        /**
         * Same property rules as BuddyRequestSent, under its own event name.
         */
        data class BuddyRequestAccepted(val location: EventProperty.ActionProperties.ActionLocation.ActionLocationScreen?, val buddyUsername: String?) : AnalyticsEvent(
            eventName = "buddy_accepted_request",
            eventCategory = AnalyticsTrackingType.BASIC,
            eventProperties = AnalyticsProperties()
                .put("buddy_username", buddyUsername ?: "")
                .apply {
                    if (location != null) {
                        addProperty(EventProperty.ActionProperties.ActionLocation(location))
                    }
                },
        )

        /**
         * Unlike the events above, the location is required and always added, while buddy_username
         * is left out entirely when null rather than sent empty.
         */
        data class BuddyRequestDeclined(val location: EventProperty.ActionProperties.ActionLocation.ActionLocationScreen, val buddyUsername: String?) : AnalyticsEvent(
            eventName = "buddy_request_deleted_successfully",
            eventCategory = AnalyticsTrackingType.BASIC,
            eventProperties = AnalyticsProperties()
                .addProperty(EventProperty.ActionProperties.ActionLocation(location))
                .apply {
                    if (buddyUsername != null) {
                        put("buddy_username", buddyUsername)
                    }
                },
        )

        /**
         * Both properties are always present: the location is required and the username falls back
         * to an empty string.
         */
        data class BuddyRemoved(val location: EventProperty.ActionProperties.ActionLocation.ActionLocationScreen, val buddyUsername: String?) : AnalyticsEvent(
            eventName = "buddy_removed_successfully",
            eventCategory = AnalyticsTrackingType.BASIC,
            eventProperties = AnalyticsProperties()
                .put("buddy_username", buddyUsername ?: "")
                .addProperty(EventProperty.ActionProperties.ActionLocation(location)),
        )

        /**
         * Only buddy_name is guaranteed; the other three keys are added one by one when non-null,
         * so the event carries between one and four properties.
         */
        data class BuddyProfileViewed(val buddyUsername: String?, val email: String?, val buddyName: String, val location: EventProperty.ActionProperties.ProfileViewedLocation.ProfileViewedSource?) : AnalyticsEvent(
            eventName = "buddy_profile_viewed",
            eventCategory = AnalyticsTrackingType.BASIC,
            eventProperties = AnalyticsProperties()
                .put("buddy_name", buddyName)
                .apply {
                    if (buddyUsername != null) {
                        put("buddy_username", buddyUsername)
                    }
                    if (email != null) {
                        put("buddy_email", email)
                    }
                    if (location != null) {
                        addProperty(EventProperty.ActionProperties.ProfileViewedLocation(location))
                    }
                },
        )

        /**
         * Being an object, every use shares one instance with the base's default empty properties.
         */
        object BuddiesRequestsScreenViewed : AnalyticsEvent(
            eventName = "buddies_requests_screen_viewed",
            eventCategory = AnalyticsTrackingType.BASIC,
        )

        object AddNewBuddyButton : AnalyticsEvent(
            eventName = "add_new_buddy_btn",
            eventCategory = AnalyticsTrackingType.BASIC,
        )

        object AllBuddiesScreenViewed : AnalyticsEvent(
            eventName = "all_buddies_screen_viewed",
            eventCategory = AnalyticsTrackingType.BASIC,
        )
    }
}
