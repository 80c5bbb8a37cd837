/*
 * Declares the app's analytics events as subtypes of one sealed class that implements
 * analytics.AnalyticsEvent, grouped by feature inside holder objects. A caller builds an event
 * from typed values. The subtype's constructor turns those values into an AnalyticsProperties set,
 * through put with literal keys or addProperty with EventParam and EventProperty wrappers. It then
 * hands the event name, the tracking category and that set to the base class, which exposes them
 * through the interface. Some events take a property set the caller built elsewhere and chain
 * their own keys onto it. Events without parameters are singleton objects, and nested enums supply
 * the exact strings that are sent.
 */
package app.analytics.events

import analytics.AnalyticsProperties
import analytics.EventParam
import analytics.EventParam.AccountParams
import analytics.EventParam.AccountParams.AccountStatus.AccountStep
import analytics.EventParam.AccountParams.FlowParam
import analytics.EventParam.AccountParams.FlowParam.FlowType
import analytics.EventParam.EventParams
import analytics.EventParam.EventParams.ToggleState
import analytics.EventParam.EventParams.Type
import analytics.EventParam.UserParams
import app.analytics.events.EventProperty.AddCardProperties.AddCardLocation
import app.analytics.events.EventProperty.HoleProperties
import app.analytics.events.EventProperty.StoreItemProperties.DailyReminderLocation
import app.analytics.events.EventProperty.StoreItemProperties.DailyReminderLocation.DailyReminderSource
import app.analytics.events.EventProperty.StoreItemProperties.ItemTitle
import app.analytics.events.EventProperty.StoreItemProperties.OpenLocation
import app.analytics.events.EventProperty.StoreItemProperties.OpenLocation.OpenLocationSource
import app.analytics.events.EventProperty.StoreItemProperties.SpinTheWheelOpenLocation
import app.analytics.events.EventProperty.StoreItemProperties.StoreItemPaymentMethod
import app.analytics.events.EventProperty.StoreItemProperties.StoreItemPaymentMethod.PaymentMethodType
import app.analytics.events.EventProperty.StoreItemProperties.StoreItemType
import app.analytics.events.EventProperty.StoreItemProperties.StoreItemType.StoreItemKind
import app.analytics.events.EventProperty.StoreItemProperties.YardsReceivedLocation
import app.analytics.events.EventProperty.StoreItemProperties.YardsReceivedLocation.YardsReceivedSource
import app.models.AnalyticsTrackingType
import app.models.AnalyticsTrackingType.BASIC

/**
 * Defines base Analytics Event for app.
 *
 * Sealed, so every event type is declared in this file and a when over them can be exhaustive. The
 * default properties argument is evaluated per construction, so events that don't pass one never
 * share an instance. Each subtype fixes its own event name and category; events with no
 * parameters are singleton objects.
 */
sealed class AnalyticsEvent(
    override val eventName: String,
    override val category: AnalyticsTrackingType,
    override val properties: AnalyticsProperties = AnalyticsProperties(),
): analytics.AnalyticsEvent {

    /**
     * Groups the three update-prompt events. Each takes an UpdateType and sends only its string
     * through the shared Type parameter, so the three differ only in event name.
     */
    object Messages {

        /**
         * The value string is what gets reported, not the constant name. Renaming a constant
         * leaves the data unchanged, but editing a value changes what is sent.
         */
        enum class UpdateType(val value: String) {
            OPTIONAL("optional"),
            MANDATORY("mandatory"),
        }

        /**
         * The property set is derived from type inside the constructor. Because only type is a
         * constructor property, two AppUpdateViewed instances with the same type are equal as data
         * classes.
         */
        data class AppUpdateViewed(
            val type: UpdateType,
        ): AnalyticsEvent(
            eventName = "force_updater_viewed",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().addProperty(
                Type(type.value)
            )
        )

        /**
         * Sends the same Type property as AppUpdateViewed under its own event name. For example,
         * ActionBtn(UpdateType.MANDATORY) reports the type "mandatory".
         */
        data class ActionBtn(
            val type: UpdateType,
        ): AnalyticsEvent(
            eventName = "force_updater_cta_btn",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().addProperty(
                Type(type.value)
            )
        )

        /**
         * Same shape as the other two update events. Only the event name tells a dismissal apart
         * from a view or a button tap.
         */
        data class Dismissed(
            val type: UpdateType,
        ): AnalyticsEvent(
            eventName = "force_updater_closed",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().addProperty(
                Type(type.value)
            )
        )
    }

    // Buddies events: the buddy screens and the buddy request events, each with its own properties.
    object Buddies {

        /**
         * buddy_username is always present and is sent as "" when null, while the location
         * property is added only when one is given. So BuddyRequestSent(null, null) carries just
         * buddy_username = "".
         */
        data class BuddyRequestSent(val location: EventProperty.ActionProperties.ActionLocation.ActionLocationScreen?, val buddyUsername: String?) : AnalyticsEvent(
            eventName = "buddy_request_sent",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("buddy_username", buddyUsername ?: "")
                .apply {
                    /**
                     * apply hands back the AnalyticsProperties it ran on, not what addProperty
                     * returns. The location therefore has to land on that receiver for it to be
                     * sent.
                     */
                    if (location != null) {
                        addProperty(EventProperty.ActionProperties.ActionLocation(location))
                    }
                },
        )

        /**
         * Same property rules as BuddyRequestSent under a different event name: the username key
         * is always there (empty for null) and the location is optional.
         */
        data class BuddyRequestCanceled(val location: EventProperty.ActionProperties.ActionLocation.ActionLocationScreen?, val buddyUsername: String?) : AnalyticsEvent(
            eventName = "buddy_canceled_request_successfully",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("buddy_username", buddyUsername ?: "")
                .apply {
                    // A null location adds nothing, so the event then carries only buddy_username.
                    if (location != null) {
                        addProperty(EventProperty.ActionProperties.ActionLocation(location))
                    }
                },
        )

        /**
         * Mirrors BuddyRequestSent and BuddyRequestCanceled. The username is sent as "" when null
         * and the location is added only when non-null.
         */
        data class BuddyRequestAccepted(val location: EventProperty.ActionProperties.ActionLocation.ActionLocationScreen?, val buddyUsername: String?) : AnalyticsEvent(
            eventName = "buddy_accepted_request",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("buddy_username", buddyUsername ?: "")
                .apply {
                    // Same optional location step as the other request events, using the
                    // ActionLocation wrapper.
                    if (location != null) {
                        addProperty(EventProperty.ActionProperties.ActionLocation(location))
                    }
                },
        )

        /**
         * Reverses the pattern of the other request events. The location is required and always
         * added first, while buddy_username is left out entirely when null instead of being sent
         * as "".
         */
        data class BuddyRequestDeclined(val location: EventProperty.ActionProperties.ActionLocation.ActionLocationScreen, val buddyUsername: String?) : AnalyticsEvent(
            eventName = "buddy_request_deleted_successfully",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventProperty.ActionProperties.ActionLocation(location))
                .apply {
                    // With a null username the key is absent rather than empty, which differs from
                    // BuddyRemoved, where it is sent as "".
                    if (buddyUsername != null) {
                        put("buddy_username", buddyUsername)
                    }
                },
        )

        /**
         * Both values are always sent: the username as "" when null, and the required location
         * through ActionLocation.
         */
        data class BuddyRemoved(val location: EventProperty.ActionProperties.ActionLocation.ActionLocationScreen, val buddyUsername: String?) : AnalyticsEvent(
            eventName = "buddy_removed_successfully",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("buddy_username", buddyUsername ?: "")
                .addProperty(EventProperty.ActionProperties.ActionLocation(location)),
        )

        /**
         * buddy_name is required and always sent. Username, email and location are each added
         * independently, only when non-null, so an event built with just buddyName carries only
         * buddy_name.
         */
        data class BuddyProfileViewed(val buddyUsername: String?, val email: String?, val buddyName: String, val location: EventProperty.ActionProperties.ProfileViewedLocation.ProfileViewedSource?) : AnalyticsEvent(
            eventName = "buddy_profile_viewed",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("buddy_name", buddyName)
                .apply {
                    if (buddyUsername != null) {
                        put("buddy_username", buddyUsername)
                    }
                    // The email goes under buddy_email here, not under the plain email key that
                    // GetStartedBtn uses.
                    if (email != null) {
                        put("buddy_email", email)
                    }
                    // The location uses the ProfileViewedLocation wrapper, not ActionLocation like
                    // the request events.
                    if (location != null) {
                        addProperty(EventProperty.ActionProperties.ProfileViewedLocation(location))
                    }
                },
        )

        /**
         * Singleton with no parameters. Its default property set is created once, when the object
         * is first initialised.
         */
        object BuddiesRequestsScreenViewed : AnalyticsEvent(
            eventName = "buddies_requests_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
        )

        /**
         * Parameterless singleton that reports only the event name and the BASIC category.
         */
        object AddNewBuddyButton : AnalyticsEvent(
            eventName = "add_new_buddy_btn",
            category = AnalyticsTrackingType.BASIC,
        )

        /**
         * Parameterless singleton. Like the other objects in this group, it sends an empty
         * property set.
         */
        object AllBuddiesScreenViewed : AnalyticsEvent(
            eventName = "all_buddies_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
        )
    }

    /**
     * Events for Feed
     */
    object Feed {
        /**
         * The location key is filled from source.value only when source is non-null. With a null
         * source the event's property set is empty.
         */
        data class CourseProfileViewed(val courseName: String, val source: EventProperty.FeedProperties.FeedItemType?) :
            AnalyticsEvent("course_profile_viewed", category = AnalyticsTrackingType.BASIC, AnalyticsProperties().apply { source?.let { put("location", it.value) } })

        /**
         * used_cropping is sent as the raw Boolean, not as a label string.
         */
        data class FeedItemImageAdded(val usedCropping: Boolean) :
            AnalyticsEvent("feed_item_edit_image_added", category = AnalyticsTrackingType.BASIC, AnalyticsProperties().put("used_cropping", usedCropping))

        /**
         * Only the action's value string is sent, under the key option.
         */
        data class FeedItemImageOptions(val type: EventProperty.FeedProperties.PhotoAction) :
            AnalyticsEvent("feed_item_edit_image_options_tapped", category = AnalyticsTrackingType.BASIC, AnalyticsProperties().put("option", type.value))
            
        /**
         * The feed item id goes under item_id, the same key the comment and like events use.
         */
        data class FeaturedItemTapped(val feedItemId: Int) :
            AnalyticsEvent("feed_featured_feed_item_tapped", category = AnalyticsTrackingType.BASIC, AnalyticsProperties().put("item_id", feedItemId))

        /**
         * Both filter values are always sent. Passing the same filter twice reports equal
         * filter_name and prev_filter_name.
         */
        data class FeedFilterSelected(val currentFilter: EventProperty.FeedProperties.FeedFilter, val previousFilter: EventProperty.FeedProperties.FeedFilter) :
            AnalyticsEvent("feed_filter_selected", category = AnalyticsTrackingType.BASIC, AnalyticsProperties().apply {
                // These puts run inside apply on the fresh instance, so their return values are
                // discarded and the keys must land on that instance.
                put("filter_name", currentFilter.value)
                put("prev_filter_name", previousFilter.value)
            })

        /**
         * The caller supplies the whole property set and this event adds nothing. Because
         * properties is overridden as a constructor property, data-class equality compares those
         * sets.
         */
        data class FeedItemDeleted(override val properties: AnalyticsProperties) : AnalyticsEvent(
            "feed_item_deleted_successfully",
            category = AnalyticsTrackingType.BASIC,
            properties
        )

        /**
         * Passes the caller's property set through unchanged, like FeedItemDeleted.
         */
        data class FeedItemCTA(override val properties: AnalyticsProperties) :
            AnalyticsEvent(
                "feed_item_cta_btn",
                category = AnalyticsTrackingType.BASIC,
                properties
            )

        /**
         * Filed under COMPLEX rather than BASIC. All six keys are always present, with
         * posted_by_id and posted_by_name sent as "" when null.
         */
        data class FeedItemCommented(
            val feedItemId: Int,
            val description: String,
            val hasImage: Boolean,
            val postedBy: EventProperty.FeedProperties.PostedBy,
            val postedById: String?,
            val postedByName: String?
        ) : AnalyticsEvent("feed_item_comment_added_successfully", category = AnalyticsTrackingType.COMPLEX, AnalyticsProperties().apply {
            put("item_id", feedItemId)
            put("item_description", description)
            put("has_image", hasImage)
            put("posted_by", postedBy.value)
            // A null id becomes "" rather than dropping the key, so readers always see
            // posted_by_id.
            put("posted_by_id", postedById ?: "")
            put("posted_by_name", postedByName ?: "")
        })

        /**
         * Uses positional arguments for name and category and gets the default empty property set.
         */
        object FeedScreenViewed : AnalyticsEvent(
            "feed_screen_viewed",
            AnalyticsTrackingType.BASIC
        )

        /**
         * Parameterless singleton built the same way as FeedScreenViewed.
         */
        object FeedNewPostButton : AnalyticsEvent(
            "feed_new_post_btn",
            AnalyticsTrackingType.BASIC
        )

        /**
         * All three keys are always sent. firstFeedItemId is a non-null Int, so the caller must
         * pick a value even when hasFeedItems is false.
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
         * The post type is sent through EventParams.Type. The tee box, par, score and holes played
         * are always present, while the holes type id and name are each added only when non-null.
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
                    EventParams.Type(type.value)
                )
                .put("round_id", roundId)
                .put("round_tee_box_id", teeBoxId)
                .put("round_tee_box_name", teeBoxName)
                .put("round_initial_par", initialPar)
                .put("round_score", score)
                .put("holes_played", holesPlayed)
                .also {
                    /**
                     * also hands back the same receiver, so each it.put lands on the chained set.
                     * For example, holesTypeId = null with holesTypeName = "Front 9" adds only
                     * round_holes_type_name.
                     */
                    if (holesTypeId != null)
                        it.put("round_holes_type_id", holesTypeId)
                }
                .also {
                    if (holesTypeName != null)
                        it.put("round_holes_type_name", holesTypeName)
                }
        ) {
            // These value strings are what reach the Type property: "manual" or "round".
            enum class ScorePostedType constructor(
                val value: String
            ) {
                MANUAL("manual"),
                ROUND("round")
            }
        }

        /**
         * Same six keys and the same empty-string fallbacks as FeedItemCommented, also under
         * COMPLEX, but built by chaining put rather than an apply block.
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
         * The caller's set gets option and posted_by chained onto it before it reaches the base
         * class. Because this class overrides properties, reading the property returns the
         * caller's own instance rather than the result of the chain.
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
         * Only the mode's value string is sent.
         */
        data class FeedItemPostedSuccessfully(
            val mode: EventProperty.FeedProperties.PostAction
        ) : AnalyticsEvent(
            "feed_item_posted_successfully",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties().put("mode", mode.value)
        )

        /**
         * Uses the same mode key as FeedItemPostedSuccessfully, so the two are told apart by event
         * name only.
         */
        data class FeedItemImageRemoved(
            val mode: EventProperty.FeedProperties.PostAction
        ) : AnalyticsEvent(
            "feed_item_edit_removed_image",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties().put("mode", mode.value)
        )
    }

    /**
     * Groups the chat events. Each builds its own fresh property set.
     */
    object Chat {
        /**
         * Both values are always sent; the conversation count goes under no_of_conversations.
         */
        data class Main(
            val hasNotifications: Boolean,
            val noOfConversations: Int
        ) : AnalyticsEvent(
                eventName = "chat_main_screen",
                category = AnalyticsTrackingType.BASIC,
                properties = AnalyticsProperties().apply {
                    /**
                     * The puts run inside apply, so the fresh set itself is what the base class
                     * receives.
                     */
                    put("has_notifications", hasNotifications)
                    put("no_of_conversations", noOfConversations)
                }
            )

        /**
         * Two Boolean flags, both always present.
         */
        data class NewConversationStarted(
            val isGroup: Boolean,
            val isWithFacility: Boolean
        ) : AnalyticsEvent(
            eventName = "chat_new_conversation_started",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().apply {
                put("is_group", isGroup)
                put("is_with_facility", isWithFacility)
            }
        )

        /**
         * A null reason is reported as "unknown reason". For example, ChatUnavailable(null) sends
         * reason = "unknown reason".
         */
        data class ChatUnavailable(val reason: String?) : AnalyticsEvent(
            eventName = "chat_unavailable_error",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().put("reason", reason ?: "unknown reason")
        ) {
            // NAME is a fixed reason string kept on the type. The constructor never reads it, so a
            // caller has to pass it as reason.
            companion object {
                const val NAME = "user_not_created"
            }
        }
    }

    /**
     * Events for What's New modal
     */
    object WhatsNew {
        /**
         * Parameterless singleton sent with an empty property set.
         */
        object WhatsNewModal : AnalyticsEvent(
            "yards_whats_new_modal",
            AnalyticsTrackingType.BASIC
        )

        /**
         * All three numbers are sent as given. For example, moving from screen 1 to 2 of 4 reports
         * prev_screen_no = 1, current_screen_no = 2 and total_screens = 4, with no check that they
         * fit together.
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
         * Parameterless singleton for the skip button.
         */
        object WhatsNewSkipButton : AnalyticsEvent(
            "yards_whats_new_modal_skip_btn",
            AnalyticsTrackingType.BASIC
        )

        /**
         * Parameterless singleton for the learn-more button.
         */
        object WhatsNewLearnMoreButton : AnalyticsEvent(
            "yards_whats_new_modal_learn_more_btn",
            AnalyticsTrackingType.BASIC
        )
    }

    object Empty

    // Golf cash event types: the scan QR, add card, cta, reload, payee and send money screens.
    object BrasaVio {

        /**
         * The Boolean is turned into a Type string: true sends "qr" and false sends "classic".
         */
        data class BrasaVioViewed(val paymentIsUsingQR: Boolean) : AnalyticsEvent(
            eventName = "golf_cash_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParams.Type(if (paymentIsUsingQR) "qr" else "classic"))
        )

        /**
         * Both amounts are sent exactly as given. No relation between them is computed or checked
         * here.
         */
        data class BrasaVioCTABtn(val amountSelected: Double, val amountToGet: Double) : AnalyticsEvent(
            "golf_cash_cta_btn",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("amount_selected", amountSelected)
                .put("amount_to_get", amountToGet)
        )

        /**
         * The card flag goes through the UserParams.HasCreditCard wrapper, so its key comes from
         * that type.
         */
        data class BrasaVioReloadViewed(val hasCreditCard: Boolean) : AnalyticsEvent(
            eventName = "golf_cash_reload_screen",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(UserParams.HasCreditCard(hasCreditCard))
        )

        /**
         * card_type receives the CardBrand object itself when present, not a label field, and the
         * string "none" when null. The four money values are sent as given.
         */
        data class SuccessfullyReloaded(
            val oldBalance: Double,
            val newBalance: Double,
            val cardType: EventParams.CardBrand?,
            val totalBonus: Double,
            val totalPaid: Double,
            val totalReceived: Double
        ) : AnalyticsEvent(
            eventName = "golf_cash_successfully_reloaded",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("old_balance", oldBalance)
                .put("new_balance", newBalance)
                .put("card_type", cardType ?: "none")
                .put("total_bonus", totalBonus)
                .put("total_paid", totalPaid)
                .put("total_received", totalReceived)
        )

        /**
         * The source is wrapped in AddCardLocation, the same wrapper MidaZoEvents.AddCardViewed
         * uses under another event name.
         */
        data class BrasaVioAddCardViewed(
            val location: AddCardLocation.AddCardSource
        ) : AnalyticsEvent(
            eventName = "golf_cash_add_card_screen",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(AddCardLocation(location))
        )

        /**
         * The payment type is encoded the same way as in BrasaVioViewed. The recent-payees flag
         * keeps its camelCase key as written.
         */
        data class PayNowLoaded(val paymentIsUsingQR: Boolean, val hasRecentPayees: Boolean) : AnalyticsEvent(
            eventName = "golf_cash_pay_now_screen_loaded",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParams.Type(if (paymentIsUsingQR) "qr" else "classic"))
                .put("hasRecentPayees", hasRecentPayees)
        )

        /**
         * Only the toggle's label is sent, under camera_status.
         */
        data class ScanQRViewed(val status: EventParams.ToggleState) : AnalyticsEvent(
            "golf_cash_scan_qr_screen_viewed",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("camera_status", status.label)
        )

        /**
         * Parameterless singleton that reports an invalid code on the enter-code screen.
         */
        object BrasaVioScanQRInvalidCodeError : AnalyticsEvent(
            "golf_cash_scan_qr_enter_code_screen_invalid_code_error",
            AnalyticsTrackingType.BASIC
        )

        /**
         * Same camera_status label as ScanQRViewed, under a different event name.
         */
        data class EnterCodeViewed(val status: EventParams.ToggleState) : AnalyticsEvent(
            "golf_cash_scan_qr_enter_code_screen_viewed",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("camera_status", status.label)
        )

        /**
         * Sends the camera state's label when the scan button is used from the enter-code screen.
         */
        data class EnterCodeScanQRBtn(val status: EventParams.ToggleState) : AnalyticsEvent(
            "golf_cash_scan_qr_enter_code_screen_scan_qr_btn",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("camera_status", status.label)
        )

        /**
         * type and balance are always sent. code_type is added only when codeType is non-null, so
         * the default null leaves the key out.
         */
        data class SendMoneyViewed(
            val type: PayeeType,
            val balance: Double,
            val codeType: CodeType? = null
        ) : AnalyticsEvent(
            eventName = "golf_cash_send_money_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParams.Type(type.value))
                .put("balance", balance)
                .also { codeType?.let { data -> it.put("code_type", data.value) } }
        )

        /**
         * The source's value string is the only property.
         */
        data class SelectedPayee(val source: PayeeSource) : AnalyticsEvent(
            "golf_cash_send_select_payee",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("source", source.value)
        ) {
            // These strings are sent under source.
            enum class PayeeSource(val value: String) {
                RECENT("recent"),
                SEARCH_BY_NAME("search_by_name"),
                SEARCH_BY_EMAIL("search_by_email")
            }
        }

        /**
         * PayeeType is shared by SendMoneyViewed and SuccessfullySent, and its value is sent
         * through the Type parameter.
         */
        enum class PayeeType(val value: String) {
            COURSE("course"),
            BUDDY("buddy"),
            PAYEE("payee")
        }

        /**
         * These strings are sent under code_type when a code type is given.
         */
        enum class CodeType(val value: String) {
            QR("qr"), MANUAL("manual")
        }

        /**
         * amount and totalAmount are sent separately as given, with nothing derived from them. tip
         * and code_type are added only when non-null, so tip = null leaves no tip key.
         */
        data class SuccessfullySent(val type: PayeeType, val oldBalance:Double, val newBalance:Double, val tip: Double?,val amount: Double , val totalAmount: Double, val codeType: CodeType? = null) :
            AnalyticsEvent(
                eventName = "golf_cash_successfully_sent",
                category = AnalyticsTrackingType.BASIC,
                properties = AnalyticsProperties()
                    .addProperty(EventParams.Type(type.value))
                    .put("old_balance", oldBalance)
                    .put("new_balance", newBalance)
                    .put("amount", amount)
                    .put("total_amount_sent", totalAmount)
                    .apply {
                        /**
                         * Inside let, it is the non-null tip. The put runs on the apply receiver,
                         * which is the set the base class gets.
                         */
                        tip?.let { put("tip", it) }
                        codeType?.let { put("code_type", it.value) }
                    }

            )

        /**
         * Parameterless singleton. It carries the same event name string as
         * BrasaVioScanQRInvalidCodeError, so either object reports the same event name.
         */
        object BrasaVioScanQrInvalidCodeError: AnalyticsEvent(
            eventName = "golf_cash_scan_qr_enter_code_screen_invalid_code_error",
            category = AnalyticsTrackingType.BASIC,
        )
    }

    /**
     * Groups simple screen-view events.
     */
    object ScreenViews {
        /**
         * The unread count is sent as given under unread_notifications.
         */
        data class NotificationsViewed(val unreadCount: Int) : AnalyticsEvent(
            eventName = "notification_center_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("unread_notifications", unreadCount)
        )

        /**
         * Parameterless singleton with named arguments and the default empty property set.
         */
        object HomeViewed : AnalyticsEvent(
            eventName = "home_screen_viewed",
            category = AnalyticsTrackingType.BASIC
        )

        /**
         * Parameterless singleton for the facility details screen.
         */
        object FacilityDetailsViewed : AnalyticsEvent(
            eventName = "facility_details_screen_viewed",
            category = AnalyticsTrackingType.BASIC
        )
    }

    /**
     * Groups the sign-in and account flow events. Most of them attach the AccountStatus and
     * FlowParam wrappers.
     */
    object Onboarding{
        /**
         * Both flags are always sent as raw Booleans.
         */
        data class WelcomeViewed(
            val firstTime: Boolean,
            val afterLogout: Boolean
        ): AnalyticsEvent(
            eventName = "welcome_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("first_time", firstTime)
                .put("after_logout", afterLogout)
        )

        /**
         * The email is sent with a plain put under email, unlike AccountStatus, which wraps it in
         * UserParams.Email.
         */
        data class GetStartedBtn(
            val email: String
        ): AnalyticsEvent(
            eventName = "get_started_btn",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("email", email)

        )

        /**
         * The step and the flow go through their EventParam wrappers, so their key names and value
         * strings come from those types.
         */
        data class UsePasswordBtn(
            val status : AccountStep,
            val flow: FlowType
        ): AnalyticsEvent(
            eventName = "used_password_btn",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(
                    AccountParams.AccountStatus(
                        status
                    )
                )
                .addProperty(
                    FlowParam(flow)
                )

        )

        /**
         * account_validated is added only when validated is non-null. A null leaves the key out
         * rather than sending false.
         */
        data class AccountAccessed(
            val validated: Boolean?,
            val status: AccountStep,
            val flow: FlowType
        ): AnalyticsEvent(
            eventName = "account_accessed_successfully",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(
                    AccountParams.AccountStatus(
                        status
                    )
                )
                .addProperty(
                    FlowParam(flow)
                )
                .apply {
                    // let passes the non-null Boolean to put on the apply receiver.
                    validated?.let { put("account_validated", it) }
                }
        )

        /**
         * Parameterless singleton for the new-password screen.
         */
        object SetNewPasswordScreen : AnalyticsEvent(
            eventName = "set_new_password_screen",
            category = AnalyticsTrackingType.BASIC
        )

        /**
         * Parameterless singleton sent after a password reset completes.
         */
        object PasswordResetSuccess : AnalyticsEvent(
            eventName = "password_changed_successfully_from_reset",
            category = AnalyticsTrackingType.BASIC
        )

        /**
         * The facility id and name are both always sent.
         */
        data class AppInstalled(
            val facilityId:Int,
            val facilityName: String
        ): AnalyticsEvent(
            eventName = "app_installed",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("facility_id", facilityId)
                .put("facility_name", facilityName)
        )

        /**
         * Parameterless singleton for the validation banner button.
         */
        object ValidateAccountBannerBtn: AnalyticsEvent(
            eventName = "validate_account_banner_btn",
            category = AnalyticsTrackingType.BASIC
        )

        /**
         * Parameterless singleton for the forgot-password button.
         */
        object ForgotPasswordBtn: AnalyticsEvent(
            eventName = "forgot_password_btn",
            category = AnalyticsTrackingType.BASIC
        )

        /**
         * Refers to the EventParam wrappers by fully qualified names. Inside Onboarding, the
         * simple name AccountStatus would resolve to this data class. The email goes through
         * UserParams.Email.
         */
        data class AccountStatus(
            val status: EventParam.AccountParams.AccountStatus.AccountStep,
            val flow: EventParam.AccountParams.FlowParam.FlowType,
            val email: String,
            val isFromFacility: Boolean? = null,
            ) : AnalyticsEvent(
            eventName = "account_status",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParam.AccountParams.AccountStatus(status))
                .addProperty(EventParam.AccountParams.FlowParam(flow))
                .addProperty(EventParam.UserParams.Email(email))
                .also {
                    // true sends source = "existing_account_from_facility", false sends
                    // "existing_account", and null adds no source key.
                    if (isFromFacility != null) {
                        it.put("source", if (isFromFacility) "existing_account_from_facility" else "existing_account")
                    }
                }
        )

        /**
         * Parameterless singleton with a trailing comma in its arguments.
         */
        object EmailCodeSent : AnalyticsEvent(
            eventName = "email_code_sent_successfully",
            category = AnalyticsTrackingType.BASIC,
        )

        /**
         * Carries only the step and flow wrappers.
         */
        data class DidntReceiveEmailBtn(
            val status: EventParam.AccountParams.AccountStatus.AccountStep,
            val flow: EventParam.AccountParams.FlowParam.FlowType,
        ) : AnalyticsEvent(
            eventName = "didnt_receive_email_btn",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParam.AccountParams.AccountStatus(status))
                .addProperty(EventParam.AccountParams.FlowParam(flow))
        )

        /**
         * tries is sent as given under tries, alongside the step and flow wrappers.
         */
        data class ResendEmailBtn(
            val tries: Int,
            val status: EventParam.AccountParams.AccountStatus.AccountStep,
            val flow: EventParam.AccountParams.FlowParam.FlowType,
        ) : AnalyticsEvent(
            eventName = "resend_email_btn",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("tries", tries)
                .addProperty(EventParam.AccountParams.AccountStatus(status))
                .addProperty(EventParam.AccountParams.FlowParam(flow))
        )

        /**
         * The Boolean becomes a mode string: true sends "manual" and false sends "email".
         */
        data class CodeValidatedSuccessfully(
            val isManual: Boolean,
            val status: EventParam.AccountParams.AccountStatus.AccountStep,
            val flow: EventParam.AccountParams.FlowParam.FlowType,
        ) : AnalyticsEvent(
            eventName = "code_validated_successfully",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("mode", if (isManual) "manual" else "email")
                .addProperty(EventParam.AccountParams.AccountStatus(status))
                .addProperty(EventParam.AccountParams.FlowParam(flow)),
        )

    }

    /**
     * Each event built without properties gets its own fresh AnalyticsProperties. The singleton
     * objects below keep that one instance for their whole lifetime.
     *
     * These objects carry no parameters, so each sends only its name and an empty property set.
     */
    object ScreenEvents {
        /**
         * Passes the name and the imported BASIC constant positionally and gets the default empty
         * property set.
         */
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
         * The contact type's value is sent through EventParams.Type.
         */
        data class ContactMessageSent(val type: ContactType) : AnalyticsEvent("contact_message_sent", BASIC,
            AnalyticsProperties().addProperty(EventParams.Type(type.value))) {
            /**
             * These strings are what the Type property carries.
             */
            enum class ContactType(val value: String) {
                COURSE("course"), APPLICATION("application")
            }
        }

        /**
         * new_username is a raw Boolean flag, not the username itself.
         */
        data class PersonalDetailsUpdated(val newUsername: Boolean) : AnalyticsEvent(
            eventName = "personal_details_updated",
            category = BASIC,
            properties = AnalyticsProperties().put("new_username", newUsername))

        /**
         * The membership flag is the only property.
         */
        data class MembershipsViewed(val hasMembership: Boolean) : AnalyticsEvent(
            eventName = "course_membership_screen_viewed",
            category = BASIC,
            properties = AnalyticsProperties().put("has_membership", hasMembership))
    }

    /**
     * Each round event sends its round id through HoleProperties.RoundId, so that key name comes
     * from the wrapper, not from a literal here.
     */
    object GpsScoringEvents {
        /**
         * Sends the round id and the resume type's value through EventParams.Type.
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
            /**
             * These strings are sent as the Type value.
             */
            enum class ResumeType(val value: String) {
                BUTTON("button"), AUTOMATICALLY("automatically") }
        }

        /**
         * Carries only the round id wrapper.
         */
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
         * The round id goes through its wrapper, and current_hole is a literal key.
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
         * All ten values are always sent. par goes to round_initial_par, and the tee box key is
         * round_teebox_id, while GpsScoringRoundStarted uses round_tee_box_id. Each key is sent
         * exactly as written.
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

        /**
         * All three values go through HoleProperties wrappers, so every key name comes from those
         * types.
         */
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
         * Passes the caller's property set through unchanged.
         */
        data class DrivingRangeLoaded(
            override val properties: AnalyticsProperties
        ):
            AnalyticsEvent(
                "gps_scoring_driving_range_loaded",
                BASIC,
                properties
            )

        /**
         * Parameterless singleton for the start screen.
         */
        object GpsScoringStartScreenViewed : AnalyticsEvent(
            eventName = "gps_scoring_start_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
        )

        /**
         * Parameterless singleton for the scoring screen.
         */
        object GpsScoringScreenViewed : AnalyticsEvent(
            eventName = "gps_scoring_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
        )

        /**
         * Parameterless singleton for the manual post-score screen.
         */
        object ManualPostScoreScreenViewed : AnalyticsEvent(
            eventName = "manual_post_score_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
        )

        /**
         * The round type id and name go to round_holes_type_id and round_holes_type_name, the same
         * keys ScorePostedToFeed uses, and holeCount goes to round_holes_no. All nine values are
         * always sent.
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
                .addProperty(HoleProperties.RoundId(roundId))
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
         * Same round id and current_hole pair as GpsScoringRoundEndBtn, under its own event name.
         */
        data class GpsScoringRoundInputScoreBtn(
            val roundId: Int,
            val currentHole: Int,
        ) : AnalyticsEvent(
            eventName = "gps_scoring_round_input_score_btn",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(HoleProperties.RoundId(roundId))
                .put("current_hole", currentHole),
        )

        /**
         * The tee box keys use the score_ prefix, while the round type keys match the ones
         * GpsScoringRoundStarted sends.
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

    // MidaZoEvents holds the events for tee time bookings, checkout, date changes and promo codes.
    object MidaZoEvents {

        /**
         * The change type's label goes through EventParams.Type, and both dates are sent as the
         * strings given.
         */
        data class ChangedDate(
            val type: DateChangeType,
            val oldDate: String,
            val currentDate: String,
            val isToday: Boolean
        ) : AnalyticsEvent(
            eventName = "tee_times_changed_date",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParams.Type(type.label))
                .put("old_date", oldDate)
                .put("current_date", currentDate)
                .put("is_current_day_today", isToday)
        ) {
            /**
             * The label, not the constant name, is what gets sent: "calendar" or "scroll_days".
             */
            enum class DateChangeType(val label: String) {
                CALENDAR("calendar"),
                DAYS("scroll_days")
            }
        }

        /**
         * Parameterless singleton for opening the calendar.
         */
        object VelleVexCalendarOpen : AnalyticsEvent(
            eventName = "tee_times_calendar_open",
            category = AnalyticsTrackingType.BASIC
        )

        /**
         * Parameterless singleton for the calendar reset button.
         */
        object VelleVexCalendarResetBtn : AnalyticsEvent(
            eventName = "tee_times_calendar_reset_btn",
            category = AnalyticsTrackingType.BASIC
        )

        /**
         * Passes the caller's property set through unchanged.
         */
        data class CheckoutLoaded(override val properties: AnalyticsProperties) : AnalyticsEvent(
            "tee_time_checkout_screen_loaded",
            AnalyticsTrackingType.BASIC,
            properties
        )

        /**
         * Chains booking_due_now and the two UserParams wrappers onto the caller's set. As with
         * FeedItemOption, properties read back from this event is the caller's instance.
         */
        data class CheckoutBtn(
            override val properties: AnalyticsProperties,
            val dueNow: Double,
            val hasCreditCard: Boolean,
            val hasBrasaVio: Boolean
        ) : AnalyticsEvent(
            "tee_time_checkout_cta_btn",
            AnalyticsTrackingType.BASIC,
            properties
                .put("booking_due_now", dueNow)
                .addProperty(UserParams.HasCreditCard(hasCreditCard))
                .addProperty(UserParams.HasBrasaVio(hasBrasaVio))
        )

        /**
         * Six booking keys are chained onto the caller's set. The payment choice is sent as its
         * label.
         */
        data class BookingConfirmed(
            override val properties: AnalyticsProperties,
            val id: Int,
            val timestamp: Long,
            val totalPrice: Double,
            val paidNow: Double,
            val dueAtCourse: Double,
            val paidWith: PaidWith
        ) : AnalyticsEvent(
            "tee_time_booking_confirmed",
            AnalyticsTrackingType.BASIC,
            properties
                .put("booking_id", id)
                .put("booking_timestamp", timestamp)
                .put("booking_total_price", totalPrice)
                .put("booking_paid_now", paidNow)
                .put("booking_due_at_course", dueAtCourse)
                .put("booking_paid_with", paidWith.label)
        ) {
            // These labels are sent under booking_paid_with.
            enum class PaidWith(val label: String) {
                CARD("card"),
                GOLF_CASH("brasavio")
            }
        }

        /**
         * Builds a fresh set; balance and to_pay are sent as given.
         */
        data class ReloadBrasaVioPopUp(
            val balance: Double,
            val toPay: Double
        ) : AnalyticsEvent(
            "tee_time_checkout_reload_pop_up",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("balance", balance)
                .put("to_pay", toPay)
        )

        /**
         * The discount, code and name are chained onto the caller's set. The discount key is
         * promo_discount_usd.
         */
        data class PromoAdded(
            override val properties: AnalyticsProperties,
            val discount: Double,
            val promoCode: String,
            val promoName: String
        ) : AnalyticsEvent(
            "tee_time_promo_added",
            AnalyticsTrackingType.BASIC,
            properties
                .put("promo_discount_usd", discount)
                .put("promo_code", promoCode)
                .put("promo_name", promoName)
        )

        /**
         * The booking id is the only property.
         */
        data class BookingDetails(val id: Int) : AnalyticsEvent(
            "booking_details_screen",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("booking_id", id)
        )

        /**
         * Uses EventParams.OpenLocation with the source's value string. This is a different type
         * from the imported StoreItemProperties OpenLocation that Yards.OpenStore uses.
         */
        data class BookingShared(
            val id: Int,
            val timestamp: Long,
            val openLocation: EventProperty.BookingEvents.BookingSource
        ) : AnalyticsEvent(
            "tee_time_booking_shared",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("booking_id", id)
                .put("booking_timestamp", timestamp)
                .addProperty(EventParams.OpenLocation(openLocation.value))
        )

        /**
         * Single-line singleton with the default empty property set.
         */
        object VelleVexScreenViewed : AnalyticsEvent("tee_times_screen_viewed", AnalyticsTrackingType.BASIC)

        /**
         * All five values are always sent. midaZoCount is reported under available_tee_times_no.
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
         * The date string is sent as given under current_day_date.
         */
        data class ViewAllDailyDeals(
            val date: String
        ) : AnalyticsEvent(
            eventName = "tee_times_daily_deals_view_all_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().put("current_day_date", date)
        )

        /**
         * Passes the caller's property set through unchanged, using named arguments.
         */
        data class VelleVexDetailsLoaded(
            override val properties: AnalyticsProperties
        ) : AnalyticsEvent(
            eventName = "tee_time_details_screen_loaded",
            category = AnalyticsTrackingType.BASIC,
            properties = properties
        )

        /**
         * no_of_players is chained onto the caller's set.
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
         * Both selections are sent as the strings given.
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
         * true for isAtPlayerSelectionStep sends step "details_loaded", otherwise "hold". Any
         * false for isHigher, equal prices included, is reported as "lower".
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
         * The reward discount and name are chained onto the caller's set.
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

        /**
         * Same AddCardLocation wrapper as BrasaVio.BrasaVioAddCardViewed, told apart only by the
         * event name.
         */
        data class AddCardViewed(
            val location: AddCardLocation.AddCardSource
        ) : AnalyticsEvent(
            eventName = "tee_time_checkout_add_card_screen",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(AddCardLocation(location))
        )

        /**
         * Builds a fresh set with all five booking values always present.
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
         * Four booking keys are chained onto the caller's set. requiresPayment is sent as a raw
         * Boolean.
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

    object Yards {
        /**
         * reminder_type is always the constant "daily_yards", and the toggle's label goes under
         * current_status.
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
         * Same shape as DailyReminder, except the toggle label goes under set_status.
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
         * The streak is sent as given under streak_no.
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
         * The title goes through the ItemTitle wrapper, the same one the redeem events use.
         */
        data class HowToEarnItemTapped(
            val itemTitle: String,
        ) : AnalyticsEvent(
            eventName = "yards_how_to_earn_item_tapped",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(ItemTitle(itemTitle))
        )

        // Events for yards redemptions, reservations, spin-the-wheel and yards-received actions.

        data class OpenStore(val openLocation: OpenLocationSource) : AnalyticsEvent(
            eventName = "yards_open_store",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(OpenLocation(openLocation))
        )

        /**
         * Same OpenLocation wrapper as OpenStore, under a different event name.
         */
        data class OpenHowToEarn(val openLocation: OpenLocationSource) : AnalyticsEvent(
            eventName = "yards_open_how_to_earn",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(OpenLocation(openLocation))
        )

        /**
         * amount and message are plain keys, and the source goes through YardsReceivedLocation.
         */
        data class YardsReceived(
            val amount: Int,
            val message: String,
            val location: YardsReceivedSource
        ) : AnalyticsEvent(
            eventName = "yards_received_successfully",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("amount", amount)
                .put("message", message)
                .addProperty(YardsReceivedLocation(location))
        )

        /**
         * spin_no is added only when spinCount is non-null, while won_amount and remaining_spins
         * are always sent.
         */
        data class SpinWheelSuccess(
            val amount: Int,
            val spinsLeft: Int,
            val spinCount: Int?
        ) : AnalyticsEvent(
            eventName = "spin_wheel_successfully",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("won_amount", amount)
                .put("remaining_spins", spinsLeft)
                .apply { spinCount?.let { put("spin_no", it) } }
        )

        /**
         * The source is wrapped in SpinTheWheelOpenLocation.
         */
        data class SpinTheWheelScreen(
            val location: SpinTheWheelOpenLocation.SpinTheWheelSource
        ) : AnalyticsEvent(
            eventName = "spin_the_wheel_screen",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(SpinTheWheelOpenLocation(location))
        )

        /**
         * status carries the label from ToggleState.fromBoolean(enabled), not the raw Boolean.
         * RedemptionsViewed below sends its flag as a plain Boolean.
         */
        data class SpinNotifyToggleChanged(val enabled: Boolean) : AnalyticsEvent(
            eventName = "spin_notify_toggle_changed",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().put(
                "status", EventParam.EventParams.ToggleState.fromBoolean(enabled).label
            )
        )

        /**
         * has_pending_orders is sent as a raw Boolean.
         */
        data class RedemptionsViewed(val hasPendingOrders: Boolean) : AnalyticsEvent(
            eventName = "yards_redemptions_screen",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().put("has_pending_orders", hasPendingOrders)
        )

        /**
         * Parameterless singleton for the show-QR button.
         */
        object ShowQrBtn : AnalyticsEvent(
            eventName = "yards_redemptions_show_qr_btn",
            category = AnalyticsTrackingType.BASIC
        )

        /**
         * Parameterless singleton for the reservation button.
         */
        object MakeReservationBtn : AnalyticsEvent(
            eventName = "yards_redemptions_make_reservation_btn",
            category = AnalyticsTrackingType.BASIC
        )

        /**
         * The title goes through ItemTitle. yards_cost is an Int and dollar_cost a Double, both
         * sent as given.
         */
        data class ItemRedeemBtn(
            val itemTitle: String,
            val yardsCost: Int,
            val dollarCost: Double
        ) : AnalyticsEvent(
            eventName = "yards_item_redeem_btn",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(ItemTitle(itemTitle))
                .put("yards_cost", yardsCost)
                .put("dollar_cost", dollarCost)
        )

        /**
         * Adds the same three values as ItemRedeemBtn, then the payment method and item type
         * through their StoreItem wrappers.
         */
        data class ItemRedeemed(
            val itemTitle: String,
            val yardsCost: Int,
            val dollarCost: Double,
            val type: StoreItemKind,
            val paymentMethod: PaymentMethodType
        ) : AnalyticsEvent(
            eventName = "yards_item_redeemed_successfully",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(ItemTitle(itemTitle))
                .put("yards_cost", yardsCost)
                .put("dollar_cost", dollarCost)
                .addProperty(StoreItemPaymentMethod(paymentMethod))
                .addProperty(StoreItemType(type))
        )
    }

    /**
     * Groups app-level events: device registration, launch, updates, permissions and incoming
     * links.
     */
    object AppEvents {
        /**
         * The device id is sent as given under device_id.
         */
        data class DeviceRegistered(
            val deviceId: String,
        ) : AnalyticsEvent(
            eventName = "device_registered",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().put("device_id", deviceId),

            )

        /** ----------------------------------------------
         *  APP LAUNCH
         ------------------------------------------------*/

        object SplashErrorRetry : AnalyticsEvent(
            eventName = "splash_error_retry_cta_btn",
            category = AnalyticsTrackingType.BASIC,
        )

        /**
         * Both versions are sent as the strings given, with no comparison made.
         */
        data class AppUpdated(
            val fromVersion: String,
            val toVersion: String
        ) : AnalyticsEvent(
            eventName = "app_updated",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("from_version", fromVersion)
                .put("to_version", toVersion)
        )

        /**
         * The location, push and camera permission events all use the same PermissionStatus and
         * IsPermissionFromAlert wrappers and differ only in event name.
         */
        data class LocationPermissionUpdated(
            val status: EventParam.EventParams.ToggleState,
            val isFromAlert: Boolean,
        ) : AnalyticsEvent(
            eventName = "location_permission_status_updated",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParam.EventParams.PermissionStatus(status))
                .addProperty(EventParam.EventParams.IsPermissionFromAlert(isFromAlert)),
        )

        /**
         * Same two wrappers as LocationPermissionUpdated.
         */
        data class PushNotificationsStatusUpdated(
            val status: EventParam.EventParams.ToggleState,
            val isFromAlert: Boolean,
        ) : AnalyticsEvent(
            eventName = "push_notifications_status_update",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParam.EventParams.PermissionStatus(status))
                .addProperty(EventParam.EventParams.IsPermissionFromAlert(isFromAlert)),
        )

        /**
         * Same two wrappers as the other permission events.
         */
        data class CameraPermissionUpdated(
            val status: EventParam.EventParams.ToggleState,
            val isFromAlert: Boolean,
        ) : AnalyticsEvent(
            eventName = "camera_permissions_status_update",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParam.EventParams.PermissionStatus(status))
                .addProperty(EventParam.EventParams.IsPermissionFromAlert(isFromAlert)),
        )

        /**
         * toMutableMap() makes a copy, so later changes to the caller's map don't reach the
         * event. Every key is forwarded as a property name without filtering.
         */
        data class BranchLinkClicked(
            val map: Map<String, Any>,
        ) : AnalyticsEvent(
            eventName = "branch_link_clicked",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties(map.toMutableMap()),

            )

        /**
         * The notification kind's label goes under push_type.
         */
        data class PushNotificationOpenedApp(
            val type: EventParam.EventParams.NotificationKind,
        ) : AnalyticsEvent(
            eventName = "push_notification_opened_app",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("push_type", type.label),
        )
    }

    /**
     * Declared as a data object, unlike the plain object holders around it. The events inside are
     * unaffected by that.
     */
    data object Giveaways {
        /**
         * Passes the caller's property set through unchanged.
         */
        data class CardAdded(
            override val properties: AnalyticsProperties,
        ) : AnalyticsEvent(
            eventName = "giveaway_card_added_successfully",
            category = AnalyticsTrackingType.BASIC,
            properties = properties,
        )

        /**
         * Passes the caller's property set through unchanged.
         */
        data class DeliveryAddressAdded(
            override val properties: AnalyticsProperties,
        ) : AnalyticsEvent(
            eventName = "giveaway_delivery_address_added_successfully",
            category = AnalyticsTrackingType.BASIC,
            properties = properties,
        )

        /**
         * The cost and balance are chained onto the caller's set. The balance key is
         * user_yards_amount.
         */
        data class NotEnoughYardsWarning(
            override val properties: AnalyticsProperties,
            val yardsCost: Int,
            val yardsBalance: Int,
        ) : AnalyticsEvent(
            eventName = "giveaway_details_no_enough_yards_pop_up",
            category = AnalyticsTrackingType.BASIC,
            properties = properties
                .put("yards_cost", yardsCost)
                .put("user_yards_amount", yardsBalance)
        )

        /**
         * Three counts are chained onto the caller's set, with nothing checked about how they
         * relate.
         */
        data class EntriesScreen(
            override val properties: AnalyticsProperties,
            val optionCount: Int,
            val optionWithCashCostCount: Int,
            val optionWithProductCount: Int,
        ) : AnalyticsEvent(
            eventName = "giveaway_details_entries_screen",
            category = AnalyticsTrackingType.BASIC,
            properties = properties
                .put("number_of_options", optionCount)
                .put("no_of_items_with_dollars", optionWithCashCostCount)
                .put("no_of_items_with_products", optionWithProductCount)
        )

        /**
         * Passes the caller's property set through unchanged.
         */
        data class EntryCheckoutSuccessfully(
            override val properties: AnalyticsProperties,
         ) : AnalyticsEvent(
            eventName = "giveaway_entry_successfully",
            category = AnalyticsTrackingType.BASIC,
            properties = properties,
        )

        /**
         * The tab label goes under location, the same key that ActiveGiveawaysLoaded fills from a
         * GiveawaySource label.
         */
        data class DetailsLoaded(
            override val properties: AnalyticsProperties,
            val accessPoint: EventParam.GiveawayParams.GiveawayTab,
            val status: EventParam.GiveawayParams.GiveawayStatus,
            val entryCount: Int,
        ) : AnalyticsEvent(
            eventName = "giveaway_details_loaded",
            category = AnalyticsTrackingType.BASIC,
            properties = properties
                .put("location", accessPoint.label)
                .put("giveaway_status", status.label)
                .put("my_entries_count", entryCount)
        )

        /**
         * Fresh set whose only property is the source label under location.
         */
        data class ActiveGiveawaysLoaded(
            val accessPoint: EventParam.GiveawayParams.GiveawaySource,
        ) : AnalyticsEvent(
            eventName = "giveaways_view_all_giveaways_active_loaded",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("location", accessPoint.label)
        )

        /**
         * Same shape as ActiveGiveawaysLoaded, for the ended list.
         */
        data class EndedGiveawaysLoaded(
            val accessPoint: EventParam.GiveawayParams.GiveawaySource,
        ) : AnalyticsEvent(
            eventName = "giveaways_view_all_giveaways_ended_loaded",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("location", accessPoint.label)
        )

        /**
         * Passes the caller's property set through unchanged.
         */
        data class ViewRedemptionsBtn(
            override val properties: AnalyticsProperties,
        ) : AnalyticsEvent(
            eventName = "giveaway_entry_successfully_view_redemptions_btn",
            category = AnalyticsTrackingType.BASIC,
            properties = properties,
        )

        /**
         * The source label and the active count are both always sent.
         */
        data class WidgetViewAllBtn(
            val accessPoint: EventParam.GiveawayParams.GiveawaySource,
            val count: Int,
        ) : AnalyticsEvent(
            eventName = "giveaways_widget_view_all_btn",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("location", accessPoint.label)
                .put("active_giveaways", count)
        )

        /**
         * Both entry counts are sent as given.
         */
        data class ProfileLoaded(
            val activeCount: Int,
            val endedCount: Int,
        ) : AnalyticsEvent(
            eventName = "giveaways_profile_loaded",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("no_of_active_entries", activeCount)
                .put("no_of_ended_entries", endedCount)
        )
    }

    object YardsEvents {
        /**
         * data object singleton with no properties.
         */
        data object HistoryViewed : AnalyticsEvent(
            eventName = "yards_history_screen",
            category = AnalyticsTrackingType.BASIC,
        )
    }

    /** Screens opened from the main screen's deep links and feed items. */
    object Navigation {
        /**
         * The origin goes through EventProperty.Navigation.RoundSetupSource, so its key and string
         * come from that wrapper.
         */
        data class RoundSetupOpened(val origin: EventProperty.Navigation.RoundSetupSource.Origin) : AnalyticsEvent(
            eventName = "round_setup_opened",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().addProperty(EventProperty.Navigation.RoundSetupSource(origin)),
        )

        /**
         * Same pattern as RoundSetupOpened, using the MembershipSource wrapper.
         */
        data class MembershipOpened(val origin: EventProperty.Navigation.MembershipSource.Origin) : AnalyticsEvent(
            eventName = "membership_opened",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().addProperty(EventProperty.Navigation.MembershipSource(origin)),
        )
    }
}
