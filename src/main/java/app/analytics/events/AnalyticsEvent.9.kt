/*
 * Defines analytics events as members of a sealed base class that hands an event name, a tracking
 * type and a property set to the analytics.AnalyticsEvent interface. The events are grouped into
 * two holder objects. Each data class builds its properties in its constructor call by chaining
 * put or addProperty, starting either from an empty AnalyticsProperties or from properties the
 * caller passes in. An event with no arguments is a singleton object that keeps the default empty
 * properties.
 */
package app.analytics.events

import analytics.AnalyticsProperties
import analytics.PropertyValues.Status.ToggleState
import app.analytics.events.EventProperty.Yards.DailyReminderLocation
import app.analytics.events.EventProperty.Yards.DailyReminderLocation.DailyReminderSource
import app.analytics.events.EventProperty.Yards.ItemTitle
import app.models.AnalyticsTrackingType

// Tee time and yards analytics events, each built on a base that holds the event name, tracking type and properties.
sealed class AnalyticsEvent(
    private val eventName: String,
    override val category: AnalyticsTrackingType,
    open override val properties: AnalyticsProperties = AnalyticsProperties()
) : analytics.AnalyticsEvent {
    /**
     * Groups the tee time events; every event in it uses BASIC tracking.
     */
    object MidaZoEvents {
        /**
         * An object, not a data class, because it carries no data, so one shared instance is sent
         * each time.
         */
        object VelleVexScreenViewed : AnalyticsEvent("tee_times_screen_viewed", AnalyticsTrackingType.BASIC)

        /**
         * Property keys differ from parameter names; for example, midaZoCount is sent as
         * "available_tee_times_no". Renaming a parameter therefore leaves the reported keys
         * unchanged.
         */
        data class VelleVexLoaded(
            val hasDailyDeals: Boolean,
            val selectedDate: String,
            val isToday: Boolean,
            val dailyDealCount: Int,
            val midaZoCount: Int,
        ) : AnalyticsEvent(
            eventName = "tee_times_screen_loaded",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("current_day_has_daily_deals", hasDailyDeals)
                .put("current_day_date", selectedDate)
                .put("is_day_today", isToday)
                .put("daily_deals_no", dailyDealCount)
                .put("available_tee_times_no", midaZoCount)
        )

        /**
         * Uses the same "current_day_date" key as the loaded event, so both events report the date
         * under one key.
         */
        data class ViewAllDailyDeals(
            val date: String
        ) : AnalyticsEvent(
            eventName = "tee_times_daily_deals_view_all_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().put("current_day_date", date)
        )

        /**
         * Passes the caller's properties through as given. Declaring them as an override val puts
         * them in this data class's equals and toString.
         */
        data class VelleVexDetailsLoaded(
            override val properties: AnalyticsProperties
        ) : AnalyticsEvent(
            eventName = "tee_time_details_screen_loaded",
            category = AnalyticsTrackingType.BASIC,
            properties = properties
        )

        /**
         * The base constructor gets the caller's properties with "no_of_players" put on them.
         */
        data class VelleVexDetailsContinueBtn(
            override val properties: AnalyticsProperties,
            val playerCount: Int
        ) : AnalyticsEvent(
            eventName = "tee_time_details_continue_btn",
            category = AnalyticsTrackingType.BASIC,
            properties = properties.put("no_of_players", playerCount)
        )

        /**
         * Records both selections as given, with no check that they differ.
         */
        data class MidaZoCourseFilterChanged(
            val newSelection: String,
            val previousSelection: String
        ) : AnalyticsEvent(
            eventName = "tee_times_course_filter_changed",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("new_selection", newSelection)
                .put("prev_selection", previousSelection)
        )

        /**
         * Turns the two flags into fixed labels. For example, isAtPlayerSelectionStep false and
         * isHigher true send step "hold" and changed "higher".
         */
        data class MidaZoPriceChanged(
            val isAtPlayerSelectionStep: Boolean,
            val isHigher: Boolean
        ) : AnalyticsEvent(
            eventName = "tee_time_price_changed",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("step", if (isAtPlayerSelectionStep) "details_loaded" else "hold")
                .put("changed", if (isHigher) "higher" else "lower")
        )

        /**
         * Puts the discount, as a Double under a key ending in "usd", and the reward name on top
         * of the caller's properties.
         */
        data class RewardAdded(
            override val properties: AnalyticsProperties,
            val discount: Double,
            val rewardName: String
        ) : AnalyticsEvent(
            eventName = "tee_time_reward_added",
            category = AnalyticsTrackingType.BASIC,
            properties = properties
                .put("reward_discount_usd", discount)
                .put("reward_name", rewardName)
        )
    }

    /**
     * Groups the yards events, which also all use BASIC tracking.
     */
    object Yards {
        /**
         * The location is added through the DailyReminderLocation property type, not a raw key.
         * The status is sent as its label under "current_status".
         */
        data class DailyReminder(
            val location: DailyReminderSource,
            val status: ToggleState
        ) : AnalyticsEvent(
            eventName = "pn_set_reminder_opened",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(DailyReminderLocation(location))
                .put("reminder_type", "daily_yards")
                .put("current_status", status.label)
        )

        /**
         * Has the same shape as DailyReminder, but sends a different event name and stores the
         * status under "set_status".
         */
        data class DailyReminderSet(
            val location: DailyReminderSource,
            val status: ToggleState
        ) : AnalyticsEvent(
            eventName = "pn_reminder_set_successfully",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(DailyReminderLocation(location))
                .put("reminder_type", "daily_yards")
                .put("set_status", status.label)
        )

        /**
         * Sends the streak as "streak_no".
         */
        data class DailyClaimed(
            val streak: Int
        ) : AnalyticsEvent(
            eventName = "yards_daily_claimed",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("streak_no", streak)
        )

        /**
         * Wraps the title in the ItemTitle property type and adds it with addProperty.
         */
        data class HowToEarnItemTapped(
            val itemTitle: String,
        ) : AnalyticsEvent(
            eventName = "yards_how_to_earn_item_tapped",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(ItemTitle(itemTitle))
        )
    }

}
