package app.analytics.events

import analytics.AnalyticsProperties
import analytics.EventParam.EventParams.Type
import app.models.AnalyticsTrackingType

sealed class AnalyticsEvent(
    override val name: String,
    override val priority: AnalyticsTrackingType,
    override val properties: AnalyticsProperties = AnalyticsProperties(),
): analytics.AnalyticsEvent {

    object Messages {

        /**
         * Each event sends this string, not the constant name, as its type property; renaming a
         * constant keeps reported data, changing a value does not.
         */
        enum class UpdateType(val value: String) {
            OPTIONAL("optional"),
            MANDATORY("mandatory"),
        }

        /**
         * Event names are fixed strings, independent of these class names, and all three share
         * BASIC priority.
         */
        data class AppUpdateViewed(
            val type: UpdateType,
        ): AnalyticsEvent(
            name = "force_updater_viewed",
            priority = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().addProperty(
                Type(type.value)
            )
        )

        data class ActionBtn(
            val type: UpdateType,
        ): AnalyticsEvent(
            name = "force_updater_cta_btn",
            priority = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().addProperty(
                Type(type.value)
            )
        )

        data class Dismissed(
            val type: UpdateType,
        ): AnalyticsEvent(
            name = "force_updater_closed",
            priority = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().addProperty(
                Type(type.value)
            )
        )
    }
}
