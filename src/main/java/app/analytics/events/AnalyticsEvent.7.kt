/*
 * Defines the closed set of analytics events the app can emit, each pairing a fixed event name and
 * a tracking category with a property set built when the event is constructed. Events without data
 * are singleton objects that keep the default empty property set. Events with data are data
 * classes that turn their constructor arguments into properties, either with put and a literal key
 * or with addProperty and a typed parameter. Two holder objects group the events by feature area.
 * Because the class is sealed, a when over AnalyticsEvent can be checked for exhaustiveness.
 */
package app.analytics.events

import analytics.AnalyticsProperties
import analytics.EventParam.EventParams
import app.analytics.events.AnalyticsParams.HoleProperties
import app.models.AnalyticsTrackingType
import app.models.AnalyticsTrackingType.BASIC

/**
 * Only category and properties are readable from outside, since eventName is private. Properties
 * is open so a subclass can supply its own set. The supertype is written with its full name
 * because it has the same simple name as this class.
 */
sealed class AnalyticsEvent(
    private val eventName: String,
    val category: AnalyticsTrackingType,
    open val properties: AnalyticsProperties = AnalyticsProperties()
) : analytics.AnalyticsEvent {

    /**
     * A namespace only, with no state. Each nested object is created once, so every use of it
     * reports the same name and empty properties.
     */
    object ScreenEvents {
        object ProfileScreenViewedEvent : AnalyticsEvent("profile_screen_viewed", BASIC)
        object AccountScreenViewedEvent : AnalyticsEvent("account_screen_viewed", BASIC)
        object PersonalDetailsScreenViewedEvent : AnalyticsEvent("personal_details_screen_viewed", BASIC)
        object ScoresScreenViewedEvent : AnalyticsEvent("scores_screen_viewed", BASIC)
        object BookingsScreenViewedEvent : AnalyticsEvent("bookings_screen_viewed", BASIC)
        object RewardsScreenViewedEvent : AnalyticsEvent("rewards_screen_viewed", BASIC)
        object AccountPasswordChangedEvent : AnalyticsEvent("account_password_changed_successfully", BASIC)
        object AccountCardChangedEvent : AnalyticsEvent("account_card_changed_successfully", BASIC)
        object AccountDeletedEvent : AnalyticsEvent("account_deleted_successfully", BASIC)
        object ManualLoggedOutEvent : AnalyticsEvent("manual_logged_out_successfully", BASIC)
        object ProfilePhotoUpdatedEvent : AnalyticsEvent("profile_photo_updated", BASIC)
        object CreditCardScreenViewedEvent : AnalyticsEvent("credit_card_screen_viewed", BASIC)
        object ChangePasswordScreenViewedEvent : AnalyticsEvent("change_password_screen_viewed", BASIC)
        /**
         * The enum's string, not the enum constant, becomes the property value. For example,
         * ContactType.COURSE is stored as "course" through EventParams.Type.
         */
        data class ContactMessageSent(val type: ContactType) : AnalyticsEvent("contact_message_sent", BASIC,
            AnalyticsProperties().addProperty(EventParams.Type(type.value))) {
            enum class ContactType(val value: String) {
                COURSE("course"), APPLICATION("application")
            }
        }

        /**
         * The flag is stored under the literal key new_username, so renaming the Kotlin field does
         * not change the reported key.
         */
        data class PersonalDetailsUpdated(val newUsername: Boolean) : AnalyticsEvent(
            eventName = "personal_details_updated",
            category = BASIC,
            properties = AnalyticsProperties().put("new_username", newUsername))


        data class MembershipsViewed(val hasMembership: Boolean) : AnalyticsEvent(
            eventName = "course_membership_screen_viewed",
            category = BASIC,
            properties = AnalyticsProperties().put("has_membership", hasMembership))
    }

    object GpsScoringEvents {
        /**
         * The resume mode is stored as its string through EventParams.Type. For example,
         * ResumeType.AUTOMATICALLY yields "automatically", alongside the round id.
         */
        data class GpsScoringResumed(
            val roundId: Int,
            val type: ResumeType
        ):
            AnalyticsEvent(
                "gps_scoring_resumed",
                BASIC,
                AnalyticsProperties()
                    .addProperty(HoleProperties.RoundId(roundId))
                    .addProperty(EventParams.Type(type.value))
            ) {
            enum class ResumeType(val value: String) {
                BUTTON("button"), AUTOMATICALLY("automatically") }
        }

        data class GpsScoringMinimized(
            val roundId: Int
        ):
            AnalyticsEvent(
                "gps_scoring_minimized",
                BASIC,
                AnalyticsProperties()
                    .addProperty(HoleProperties.RoundId(roundId))
            )

        /**
         * The current hole goes in with the literal key current_hole rather than through
         * HoleProperties.CurrentHole, so the key text is set here.
         */
        data class GpsScoringRoundEndBtn(
            val roundId: Int,
            val currentHole: Int
        ):
            AnalyticsEvent(
                "gps_scoring_round_end_btn",
                BASIC,
                AnalyticsProperties()
                    .addProperty(HoleProperties.RoundId(roundId))
                    .put("current_hole", currentHole)
            )

        /**
         * Each of the ten constructor values becomes exactly one property, under a key that often
         * differs from the field name. For example, par is reported as round_initial_par and
         * holesCompleted as round_holes_completed. The Kotlin fields can be renamed without
         * changing the keys.
         */
        data class GpsScoringRoundEnded(
            val cancelled: Boolean,
            val score: Int,
            val roundId: Int,
            val par: Int,
            val finalPar: Int,
            val holesCompleted: Int,
            val teeBoxId: Int,
            val holesPlayed: Int,
            val targetScore: Int,
            val isTargetReached: Boolean
        ) : AnalyticsEvent(
            "gps_scoring_round_ended",
            BASIC,
            AnalyticsProperties()
                .put("round_cancelled", cancelled)
                .put("round_score", score)
                .addProperty(HoleProperties.RoundId(roundId))
                .put("round_initial_par", par)
                .put("round_final_par", finalPar)
                .put("round_holes_completed", holesCompleted)
                .put("round_teebox_id", teeBoxId)
                .put("holes_played", holesPlayed)
                .put("target_score", targetScore)
                .put("user_reached_targed", isTargetReached)
        )

        data class GpsScoringRoundHoleChanged(
            val roundId: Int,
            val previousHole: Int,
            val currentHole: Int
        ):
            AnalyticsEvent(
                "gps_scoring_round_hole_changed",
                BASIC,
                AnalyticsProperties()
                    .addProperty(HoleProperties.RoundId(roundId))
                    .addProperty(HoleProperties.PreviousHole(previousHole))
                    .addProperty(HoleProperties.CurrentHole(currentHole))
            )

        /**
         * The caller passes in a finished property set. It both overrides properties and goes to
         * the superclass constructor, so its contents are decided entirely outside this class.
         */
        data class DrivingRangeLoaded(
            override val properties: AnalyticsProperties
        ):
            AnalyticsEvent(
                "gps_scoring_driving_range_loaded",
                BASIC,
                properties
            )
    }

}
