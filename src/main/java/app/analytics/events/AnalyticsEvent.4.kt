/*
 * Defines the app's analytics events as a sealed hierarchy that implements
 * analytics.AnalyticsEvent, grouped by screen under Feed and WhatsNew. Each event fixes its name
 * string and tracking category in the base constructor. Events without data are singleton objects
 * that use the default empty properties. Data classes build their properties once, at
 * construction, by chaining put calls that map each field to a snake_case key. Because the class
 * is sealed, a when over these events can be exhaustive.
 */
package app.analytics.events

import analytics.AnalyticsProperties
import analytics.EventParam
import app.models.AnalyticsTrackingType

/**
 * Defines base Analytics Event for app.
 */
sealed class AnalyticsEvent(
    override val name: String,
    override val category: AnalyticsTrackingType,
    override val properties: AnalyticsProperties = AnalyticsProperties()
) : analytics.AnalyticsEvent {

    /**
     * Events for Feed
     */
    object Feed {
        /**
         * Carries no properties, so every instance reports the same default AnalyticsProperties.
         */
        object FeedScreenViewed : AnalyticsEvent(
            "feed_screen_viewed",
            AnalyticsTrackingType.BASIC
        )

        object FeedNewPostButton : AnalyticsEvent(
            "feed_new_post_btn",
            AnalyticsTrackingType.BASIC
        )

        /**
         * Only the first item's id is recorded; callers must supply some Int even when
         * hasFeedItems is false.
         */
        data class FeedLoaded(
            val hasFeedItems: Boolean,
            val firstFeedItemId: Int,
            val hasFeaturedItem: Boolean
        ) : AnalyticsEvent(
            "feed_screen_loaded",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("has_feed_items", hasFeedItems)
                .put("first_feed_item_id", firstFeedItemId)
                .put("has_featured_item", hasFeaturedItem)
        )

        /**
         * Common keys are always sent; the two holes-type keys are added only when their values
         * are non-null.
         */
        data class ScorePostedToFeed(
            val type: ScorePostedType,
            val roundId: Int,
            val teeBoxId: Int,
            val teeBoxName: String,
            val holesTypeId: Int?,
            val holesTypeName: String?,
            val initialPar: Int,
            val score: Int,
            val holesPlayed: Int
        ) : AnalyticsEvent(
            "gps_scoring_score_posted",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .addProperty(
                    EventParam.Common.Type2(type.value)
                )
                .put("round_id", roundId)
                .put("round_tee_box_id", teeBoxId)
                .put("round_tee_box_name", teeBoxName)
                .put("round_initial_par", initialPar)
                .put("round_score", score)
                .put("holes_played", holesPlayed)
                .also {
                    // also hands the same properties object on to the rest of the chain, so only
                    // this null check decides whether put is called for the key.
                    if (holesTypeId != null)
                        it.put("round_holes_type_id", holesTypeId)
                }
                .also {
                    if (holesTypeName != null)
                        it.put("round_holes_type_name", holesTypeName)
                }
        ) {
            // value is the string sent through EventParam.Common.Type2, so ROUND is reported as
            // "round".
            enum class ScorePostedType constructor(
                val value: String
            ) {
                MANUAL("manual"),
                ROUND("round")
            }
        }

        /**
         * Uses COMPLEX tracking unlike the other feed events, and a null posted-by id or name is
         * sent as an empty string, so both keys are always present.
         */
        data class FeedItemLiked(
            val feedItemId: Int,
            val description: String,
            val hasImage: Boolean,
            val postedBy: EventProperty.FeedProperties.PostedBy,
            val postedById: String?,
            val postedByName: String?
        ) : AnalyticsEvent(
            "feed_item_liked_successfully",
            AnalyticsTrackingType.COMPLEX,
            AnalyticsProperties()
                .put("item_id", feedItemId)
                .put("item_description", description)
                .put("has_image", hasImage)
                .put("posted_by", postedBy.value)
                .put("posted_by_id", postedById ?: "")
                .put("posted_by_name", postedByName ?: "")
        )

        /**
         * Starts from properties supplied by the caller and adds option and posted_by, whose
         * values come from the enums' value fields.
         */
        data class FeedItemOption(
            override val properties: AnalyticsProperties,
            val option: EventProperty.FeedProperties.PostMenuAction,
            val postedBy: EventProperty.FeedProperties.PostedBy
        ) : AnalyticsEvent(
            "feed_item_option_tapped",
            AnalyticsTrackingType.BASIC,
            properties
                .put("option", option.value)
                .put("posted_by", postedBy.value)
        )

        /**
         * Shares the "mode" key with FeedItemImageRemoved; only the event name tells them apart.
         */
        data class FeedItemPostedSuccessfully(
            val mode: EventProperty.FeedProperties.PostAction
        ) : AnalyticsEvent(
            "feed_item_posted_successfully",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties().put("mode", mode.value)
        )

        data class FeedItemImageRemoved(
            val mode: EventProperty.FeedProperties.PostAction
        ) : AnalyticsEvent(
            "feed_item_edit_removed_image",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties().put("mode", mode.value)
        )
    }

    /**
     * Events for What's New modal
     */
    object WhatsNew {
        object WhatsNewModal : AnalyticsEvent(
            "yards_whats_new_modal",
            AnalyticsTrackingType.BASIC
        )

        /**
         * Screen numbers are passed through unchanged, so their base (zero or one) is whatever the
         * caller uses.
         */
        data class WhatsNewPageChanged(
            val previousScreenNumber: Int,
            val currentScreenNumber: Int,
            val totalScreens: Int
        ) : AnalyticsEvent(
            "yards_whats_new_page_changed",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("prev_screen_no", previousScreenNumber)
                .put("current_screen_no", currentScreenNumber)
                .put("total_screens", totalScreens)
        )

        /**
         * Skip and learn-more taps are separate singleton events rather than one event with an
         * action property.
         */
        object WhatsNewSkipButton : AnalyticsEvent(
            "yards_whats_new_modal_skip_btn",
            AnalyticsTrackingType.BASIC
        )

        object WhatsNewLearnMoreButton : AnalyticsEvent(
            "yards_whats_new_modal_learn_more_btn",
            AnalyticsTrackingType.BASIC
        )
    }

    /**
     * Declares no members and does not extend AnalyticsEvent, so it cannot be passed where an
     * AnalyticsEvent is expected.
     */
    object Empty
}
