/*
 * Defines analytics events as subclasses of one sealed class, grouped under the Feed and Chat
 * objects. Each subclass fixes an event name and a tracking type, and builds its
 * AnalyticsProperties from its constructor arguments when it is constructed. Callers create an
 * event and hand it on as an ArqEvent, with the properties already filled in.
 */
package app.analytics.events

import analytics.AnalyticsProperties
import analytics.ArqEvent
import app.models.AnalyticsTrackingType

/**
 * Because the class is sealed, every event subclass has to be declared in this file. The private
 * eventName can be read only inside this class.
 */
sealed class AnalyticsEvent(
    private val eventName: String,
    type: AnalyticsTrackingType,
    override val properties: AnalyticsProperties
) : ArqEvent {
    object Feed {
        /**
         * The location key is written only when source is non-null, so a null source produces an
         * event with no properties.
         */
        data class CourseProfileViewed(val courseName: String, val source: EventProperty.FeedProperties.FeedItemType?) :
            AnalyticsEvent("course_profile_viewed", type = AnalyticsTrackingType.BASIC, AnalyticsProperties().apply { source?.let { put("location", it.stringified) } })

        /**
         * This passes put's result directly as the properties argument, so the chained call must
         * return the AnalyticsProperties it was called on.
         */
        data class FeedItemImageAdded(val usedCropping: Boolean) :
            AnalyticsEvent("feed_item_edit_image_added", type = AnalyticsTrackingType.BASIC, AnalyticsProperties().put("used_cropping", usedCropping))

        data class FeedItemImageOptions(val type: EventProperty.FeedProperties.PhotoAction) :
            AnalyticsEvent("feed_item_edit_image_options_tapped", type = AnalyticsTrackingType.BASIC, AnalyticsProperties().put("option", type.stringified))
            
        data class FeaturedItemTapped(val feedItemId: Int) :
            AnalyticsEvent("feed_featured_feed_item_tapped", type = AnalyticsTrackingType.BASIC, AnalyticsProperties().put("item_id", feedItemId))

        /**
         * Both the new and the previous filter are recorded, so one event shows the whole switch,
         * for example from one filter to another.
         */
        data class FeedFilterSelected(val currentFilter: EventProperty.FeedProperties.FeedFilter, val previousFilter: EventProperty.FeedProperties.FeedFilter) :
            AnalyticsEvent("feed_filter_selected", type = AnalyticsTrackingType.BASIC, AnalyticsProperties().apply {
                put("filter_name", currentFilter.stringified)
                put("prev_filter_name", previousFilter.stringified)
            })

        /**
         * The caller builds the whole property map here, and the data class equality compares that
         * map.
         */
        data class FeedItemDeleted(override val properties: AnalyticsProperties) : AnalyticsEvent(
            "feed_item_deleted_successfully",
            type = AnalyticsTrackingType.BASIC,
            properties
        )

        data class FeedItemCTA(override val properties: AnalyticsProperties) :
            AnalyticsEvent(
                "feed_item_cta_btn",
                type = AnalyticsTrackingType.BASIC,
                properties
            )

        /**
         * This is the only Feed event that uses COMPLEX tracking rather than BASIC.
         */
        data class FeedItemCommented(
            val feedItemId: Int,
            val description: String,
            val hasImage: Boolean,
            val postedBy: EventProperty.FeedProperties.PostedBy,
            val postedById: String?,
            val postedByName: String?
        ) : AnalyticsEvent("feed_item_comment_added_successfully", type = AnalyticsTrackingType.COMPLEX, AnalyticsProperties().apply {
            put("item_id", feedItemId)
            put("item_description", description)
            put("has_image", hasImage)
            put("posted_by", postedBy.stringified)
            // A null poster id or name is stored as an empty string, so both keys are always
            // present.
            put("posted_by_id", postedById ?: "")
            put("posted_by_name", postedByName ?: "")
        })
    }

    object Chat {
        data class Main(
            val hasNotifications: Boolean,
            val noOfConversations: Int
        ) : AnalyticsEvent(
                eventName = "chat_main_screen",
                type = AnalyticsTrackingType.BASIC,
                properties = AnalyticsProperties().apply {
                    put("has_notifications", hasNotifications)
                    put("no_of_conversations", noOfConversations)
                }
            )

        data class NewConversationStarted(
            val isGroup: Boolean,
            val isWithFacility: Boolean
        ) : AnalyticsEvent(
            eventName = "chat_new_conversation_started",
            type = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().apply {
                put("is_group", isGroup)
                put("is_with_facility", isWithFacility)
            }
        )

        /**
         * A null reason is recorded as "unknown reason" rather than being left out.
         */
        data class ChatUnavailable(val reason: String?) : AnalyticsEvent(
            eventName = "chat_unavailable_error",
            type = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().put("reason", reason ?: "unknown reason")
        ) {
            companion object {
                const val NAME = "user_not_created"
            }
        }
    }
}
