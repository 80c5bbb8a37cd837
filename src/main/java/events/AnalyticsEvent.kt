/*
 * Defines the analytics event catalogue as singleton objects and data classes that extend the
 * sealed base, grouped under two holder objects. Each event fixes its name and category in the
 * superclass call. Events with data build their properties right there by chaining addProperty and
 * put calls on an AnalyticsProperties, so the values come from the constructor arguments at
 * creation time. Because the base is sealed, a when over AnalyticsEvent can list every event
 * defined here.
 */
package events

import analytics.AnalyticsProperties
import analytics.TrackableEvent
import app.models.AnalyticsTrackingType

// Base for tracked analytics events: an event name, its tracking category and the properties sent with it.
sealed class AnalyticsEvent(
    override val eventName: String,
    override val category: AnalyticsTrackingType,
    override val properties: AnalyticsProperties = AnalyticsProperties(),
) : TrackableEvent {

    /**
     * Holder object that only groups the scoring events; it is not an event itself.
     */
    object GpsScoringEvents {

        /**
         * Screen-view events take no arguments, so each is a singleton carrying the default
         * AnalyticsProperties().
         */
        object GpsScoringStartScreenViewed : AnalyticsEvent(
            eventName = "gps_scoring_start_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
        )

        object GpsScoringScreenViewed : AnalyticsEvent(
            eventName = "gps_scoring_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
        )

        object ManualPostScoreScreenViewed : AnalyticsEvent(
            eventName = "manual_post_score_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
        )

        /**
         * The round id is added through the HolePropertiesRoundId wrapper instead of a raw key,
         * the same as in GpsScoringRoundInputScoreBtn, so both events report the round under
         * whatever key that wrapper defines. The remaining fields map one-to-one to string keys;
         * for example, holeCount 18 is sent as round_holes_no = 18.
         */
        data class GpsScoringRoundStarted(
            val roundId: Int,
            val teeBoxId: Int,
            val teeBoxName: String,
            val roundTypeId: Int,
            val roundTypeName: String,
            val par: Int,
            val holeCount: Int,
            val targetScore: Int,
            val isTargetScoreEntered: Boolean,
        ) : AnalyticsEvent(
            eventName = "gps_scoring_round_started",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventProperties.GpsScoringProperties.HolePropertiesRoundId(roundId))
                .put("round_tee_box_id", teeBoxId)
                .put("round_tee_box_name", teeBoxName)
                .put("round_holes_type_id", roundTypeId)
                .put("round_holes_type_name", roundTypeName)
                .put("round_initial_par", par)
                .put("round_holes_no", holeCount)
                .put("round_target_score", targetScore)
                .put("round_target_score_entered", isTargetScoreEntered)
        )

        /**
         * Sent with the round id and the hole shown when the score input button is used.
         */
        data class GpsScoringRoundInputScoreBtn(
            val roundId: Int,
            val currentHole: Int,
        ) : AnalyticsEvent(
            eventName = "gps_scoring_round_input_score_btn",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventProperties.GpsScoringProperties.HolePropertiesRoundId(roundId))
                .put("current_hole", currentHole),
        )

        /**
         * Unlike the round-start event, this one carries no round id. Its tee-box keys use a
         * score_teebox_ prefix, while the hole-type keys reuse the round_holes_type_ names from
         * GpsScoringRoundStarted.
         */
        data class ManualScoreAdded(
            val holesCompleted: Int,
            val teeBoxId: Int,
            val teeBoxName: String,
            val roundTypeId: Int,
            val roundTypeName: String,
        ) : AnalyticsEvent(
            eventName = "manual_score_added_successfully",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("score_holes_completed", holesCompleted)
                .put("score_teebox_id", teeBoxId)
                .put("score_teebox_name", teeBoxName)
                .put("round_holes_type_id", roundTypeId)
                .put("round_holes_type_name", roundTypeName)
        )
    }

    /**
     * Holder object that groups the checkout and booking events.
     */
    object MidaZoEvents {

        /**
         * The source is wrapped in AddCardLocation and added via addProperty, so its key and value
         * format come from that wrapper.
         */
        data class AddCardViewed(
            val location: EventProperties.MidaZoProperties.AddCardLocation.AddCardSource
        ) : AnalyticsEvent(
            eventName = "tee_time_checkout_add_card_screen",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventProperties.MidaZoProperties.AddCardLocation(location))
        )

        /**
         * Prices are sent as the Doubles given; nothing here rounds them or checks that paidNow
         * and dueAtCourse add up to totalPrice.
         */
        data class BookingCancelled(
            val id: Int,
            val totalPrice: Double,
            val paidNow: Double,
            val dueAtCourse: Double,
            val noOfPlayers: Int
        ) : AnalyticsEvent(
            eventName = "booking_cancelled_successfully",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("booking_id", id)
                .put("booking_total_price", totalPrice)
                .put("booking_paid_now", paidNow)
                .put("booking_due_at_course", dueAtCourse)
                .put("booking_no_players", noOfPlayers)
        )

        /**
         * The caller passes in a prepared AnalyticsProperties, and the four booking keys are
         * chained onto it before it reaches the base constructor. Because this parameter overrides
         * the base property, reading properties on the event returns the object that was passed
         * in, and as a data class parameter it also takes part in equals and copy.
         */
        data class AddOnsLoaded(
            override val properties: AnalyticsProperties,
            val playerCount: Int,
            val dueNow: Double,
            val dueAtCourse: Double,
            val requiresPayment: Boolean
        ) : AnalyticsEvent(
            eventName = "tee_time_addons_screen_loaded",
            category = AnalyticsTrackingType.BASIC,
            properties = properties
                .put("booking_no_players", playerCount)
                .put("booking_due_now", dueNow)
                .put("booking_due_at_course", dueAtCourse)
                .put("booking_requires_payment", requiresPayment)
        )
    }
}
