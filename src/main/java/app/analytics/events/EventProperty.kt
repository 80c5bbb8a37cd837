/*
 * Defines typed analytics properties. Each EventProperty subclass pairs a fixed string key with a
 * value, and nested enums limit the allowed strings so callers pick a constant instead of typing
 * raw text. Subclasses are grouped in namespace objects by feature area, and the key is fixed for
 * each subclass except the hole item classes, whose key includes an index. BookingEvents and
 * FeedProperties instead build a whole AnalyticsProperties from plain arguments by chaining put
 * and addProperty calls. No state is shared, and each property is a data class holding vals, so
 * two instances with equal fields compare equal.
 */
package app.analytics.events

import analytics.AnalyticsScreen
import analytics.AnalyticsProperties
import analytics.EventParam

/**
 * Subclasses override value with a narrower type (Boolean, Int, String, List or Double) and pass
 * that same object up to this constructor, so the Any-typed value seen through AnalyticsScreen is
 * the typed one. Being sealed, the hierarchy can be matched exhaustively with when.
 */
sealed class EventProperty(override val key: String, override val value: Any) : AnalyticsScreen {
    object StoreItemProperties {
        /**
         * Sends the enum's string, not its constant name:
         * StoreItemPaymentMethod(PaymentMethodType.BRASAVIO) gives key payment_method with value
         * golf_cash.
         */
        data class StoreItemPaymentMethod(val method: PaymentMethodType) :
            EventProperty("payment_method", method.value) {

            enum class PaymentMethodType(val value: String) {
                CARD("card"),
                BRASAVIO("golf_cash");

                companion object {
                    // Golf cash when requested, card otherwise
                    fun fromBrasaVio(isBrasaVio: Boolean): PaymentMethodType =
                        if (isBrasaVio) BRASAVIO else CARD

                    /**
                     * Delegates straight to fromBrasaVio, so both return the same constant for the
                     * same flag.
                     */
                    fun fromBrasaVioFlag(isBrasaVio: Boolean): PaymentMethodType = fromBrasaVio(isBrasaVio)
                }
            }
        }

        data class StoreItemType(val type: StoreItemKind) : EventProperty("type", type.value) {

            enum class StoreItemKind(val value: String) {
                CODE("code"),
                PHYSICAL("physical")
            }
        }

        /**
         * Shares the key location with YardsReceivedLocation, ActionLocation,
         * ProfileViewedLocation and AddCardLocation. Only the allowed values differ, so the key
         * alone does not show which class produced a value.
         */
        data class DailyReminderLocation(val type: DailyReminderSource) : EventProperty("location", type.value) {

            enum class DailyReminderSource(val value: String) {
                SETTINGS("settings"),
                DAILY_CLAIM("daily_claim")
            }
        }

        /**
         * Uses the same open_location key as OpenLocation but draws from a separate, smaller enum;
         * HOME maps to home in both.
         */
        data class SpinTheWheelOpenLocation(val type: SpinTheWheelSource) : EventProperty("open_location", type.value) {

            enum class SpinTheWheelSource(val value: String) {
                HOME("home"),
                HOW_TO_WIN("how_to_win"),
                DEEPLINK("deeplink")
            }
        }

        data class OpenLocation(val location: OpenLocationSource) : EventProperty("open_location", location.value) {

            enum class OpenLocationSource(val value: String) {
                HOME("home"),
                PROFILE("profile"),
                DAILY_COMPLETE_MODAL("daily_complete_modal"),
                NOTIFICATION("notification"),
                HOW_TO_EARN("how_to_earn"),
                FEED("feed"),
                NOT_ENOUGH_YARDS_ALERT("not_enough_yards_alert")
            }
        }

        /**
         * Free text with no enum check; the String passed here is what the superclass stores as
         * Any.
         */
        data class ItemTitle(override val value: String) : EventProperty("item_title", value)

        data class YardsReceivedLocation(val type: YardsReceivedSource) : EventProperty("location", type.value) {

            enum class YardsReceivedSource(val value: String) {
                SPIN_THE_WHEEL("spin_the_wheel"),
                TEE_TIME("tee_time"),
                GC_SENT("gc_sent"),
                GPS_SCORE_MANUAL("gps_score_manual"),
                GPS_SCORE_AUTO("gps_score_auto"),
                BUDDY_ACCEPTED("buddy_accepted"),
                PROFILE_PICTURE("profile_picture"),
                GC_RELOAD("gc_reload"),
                FEED_POSTED("feed_posted"),
                FEED_COMMENT("feed_comment"),
                FEED_LIKE("feed_like")
            }
        }
    }

    /*
     * User Status Properties
     */
    object UserStatusProperties {
        /**
         * These flags go out as raw Boolean values, not as strings.
         */
        data class IsAdmin(override val value: Boolean) : EventProperty("is_admin", value)

        data class Validated(override val value: Boolean) : EventProperty("validated", value)
    }

    object BookingEvents {
        /**
         * Plain keys go in through put, while the open location and the two card flags go through
         * addProperty as EventParam objects, which supply their own keys. For example,
         * openLocation = BookingSource.TEE_TIMES passes tee_times into
         * EventParam.EventParams.OpenLocation.
         */
        fun buildEvent(
            bookingConfirmationTime: Long,
            date: String,
            priceCategory: String,
            dailyDeal: Boolean,
            openLocation: BookingSource,
            haveCreditCard: Boolean,
            haveBrasaVio: Boolean
        ): AnalyticsProperties {
            // Each call starts from a new AnalyticsProperties, and the timestamp goes in as the
            // Long it receives, with no conversion.
            return AnalyticsProperties()
                .put("booking_timestamp", bookingConfirmationTime)
                .put("booking_date_string", date)
                .put("booking_pricing_category", priceCategory)
                .put("booking_is_daily_deal", dailyDeal)
                .addProperty(EventParam.EventParams.OpenLocation(openLocation.value))
                .addProperty(EventParam.UserParams.HasCreditCard(haveCreditCard))
                .addProperty(EventParam.UserParams.HasBrasaVio(haveBrasaVio))
        }

        enum class BookingSource(val value: String) {
            HOME("home"),
            TEE_TIMES("tee_times"),
            PROFILE("profile")
        }
    }

    /*
     * Facility Properties
     */
    object FacilityProperties {
        data class Name(override val value: String) : EventProperty("facility_name", value)

        data class Id(override val value: Int) : EventProperty("facility_id", value)

        data class CourseCount(override val value: Int) : EventProperty("facility_courses_no", value)

        /**
         * The List itself is the value, not a joined string, so how it is sent depends on whatever
         * reads the property.
         */
        data class CourseNames(override val value: List<String>) : EventProperty("facility_courses_names", value)

        /**
         * These two keys spell GC in upper case, unlike the other facility keys.
         */
        data class HasBrasaVio(override val value: Boolean) : EventProperty("facility_has_GC", value)

        data class HasBrasaVioForReservations(override val value: Boolean) :
            EventProperty("facility_has_GC_for_reservations", value)

        data class HasPromotions(override val value: Boolean) : EventProperty("facility_has_promotions", value)

        data class YardsEnabled(override val value: Boolean) : EventProperty("facility_has_yards", value)

        data class HasDrivingRange(override val value: Boolean) : EventProperty("facility_has_driving_range", value)
    }

    object FeedProperties {
        /**
         * Each argument maps to exactly one key, and enum arguments add their value string. For
         * example, itemType SCORE and postedBy AGGREGATOR give item_type score and posted_by agg.
         * path is stored under external_link and ctaName under cta_btn_name.
         */
        fun buildEvent(
            itemId: Int,
            hasImage: Boolean,
            itemType: PostType,
            ctaType: CtaType,
            ctaName: String,
            path: String,
            description: String,
            postedBy: PostedBy
        ): AnalyticsProperties = AnalyticsProperties()
            .put("item_id", itemId)
            .put("has_image", hasImage)
            .put("item_type", itemType.value)
            .put("cta_type", ctaType.value)
            .put("cta_btn_name", ctaName)
            .put("item_description", description)
            .put("external_link", path)
            .put("posted_by", postedBy.value)

        /**
         * These enums are not EventProperty subclasses, so a caller has to pass the value string
         * on its own. Of those in this object, buildEvent reads only PostType, CtaType and
         * PostedBy.
         */
        enum class PhotoAction(val value: String) {
            CAMERA("open_camera"),
            GALLERY("open_gallery"),
            EDIT("edit_photo"),
            DELETE("delete_photo")
        }

        enum class FeedFilter(val value: String) {
            ALL("all"),
            COURSES("courses"),
            BUDDIES("buddies"),
            GIVEAWAYS("giveaways")
        }

        enum class PostAction(val value: String) {
            NEW_POST("new_post"),
            EDIT("edit")
        }

        enum class PostMenuAction(val value: String) {
            DELETE("delete"),
            REPORT("report"),
            HIDE("hide")
        }

        enum class PostedBy(val value: String) {
            USER("user"),
            FACILITY("facility"),
            AGGREGATOR("agg"),
            GENERIC_FEED("generic_feed"),
            OTHERS("others")
        }

        enum class CtaType(val value: String) {
            DEEPLINK("deeplink"),
            /**
             * The value http_link differs from the constant name URL.
             */
            URL("http_link"),
            NONE("none")
        }

        enum class PostType(val value: String) {
            GENERIC("generic_post"),
            SCORE("score")
        }

        enum class FeedItemType(val value: String) {
            FEED_ITEM("feed_item"),
            COMMENTS("comments")
        }
    }

    object ActionProperties {
        /**
         * The key is location, the same key the store, reminder and card location classes send.
         */
        data class ActionLocation(val location: ActionLocationScreen) : EventProperty("location", location.value) {

            enum class ActionLocationScreen(val value: String) {
                NOTIFICATIONS("notifications"),
                SEARCH_BUDDIES("search_buddies"),
                BUDDY_PROFILE("buddy_profile"),
                BUDDIES_REQUEST_LIST("buddies_request_list"),
                BUDDY_LIST("buddy_list")
            }
        }

        data class ProfileViewedLocation(val location: ProfileViewedSource) :
            EventProperty("location", location.value) {

            enum class ProfileViewedSource(val value: String) {
                BUDDY_LIST("buddy_list"),
                FEED_ITEM("feed_item"),
                COMMENTS("comments")
            }
        }
    }

    object AddCardProperties {
        data class AddCardLocation(val location: AddCardSource) : EventProperty("location", location.value) {

            enum class AddCardSource(val value: String) {
                CTA("cta"),
                PAYMENT_METHOD("payment_method")
            }
        }
    }

    object HoleProperties {
        /**
         * Hole and round numbers go out as Int values with no range check, so zero or negative
         * numbers pass through unchanged.
         */
        data class CurrentHole(override val value: Int) : EventProperty("current_hole", value)

        data class PreviousHole(override val value: Int) : EventProperty("previous_hole", value)

        data class RoundId(override val value: Int) : EventProperty("round_id", value)

        data class ItemCount(override val value: Int) : EventProperty("no_of_items", value)

        /**
         * The index becomes part of the key, so ItemName("Flag", 2) gives item2_name. ItemColor,
         * ItemLat and ItemLong build their keys the same way, which lets one event hold several
         * numbered items. Because index is a property of the data class, it also takes part in
         * equality.
         */
        data class ItemName(override val value: String, val index: Int) : EventProperty("item${index}_name", value)

        data class ItemColor(override val value: String, val index: Int) : EventProperty("item${index}_color", value)

        /**
         * Coordinates go out as Double values under item<index>_lat and item<index>_long.
         */
        data class ItemLat(override val value: Double, val index: Int) : EventProperty("item${index}_lat", value)

        data class ItemLong(override val value: Double, val index: Int) : EventProperty("item${index}_long", value)
    }

    object Navigation {
        /** Where the round setup was opened from. */
        data class RoundSetupSource(val origin: Origin) : EventProperty("origin", origin.value) {
            /**
             * Each Origin is nested in its own class, so RoundSetupSource.Origin.FEED and
             * MembershipSource.Origin.FEED are different types that send the same feed string
             * under the same origin key.
             */
            enum class Origin(val value: String) {
                FEED("feed"),
                DEEPLINK("deeplink"),
            }
        }

        /** Where the membership screen was opened from. */
        data class MembershipSource(val origin: Origin) : EventProperty("origin", origin.value) {
            enum class Origin(val value: String) {
                FEED("feed"),
                DEEPLINK("deeplink"),
            }
        }
    }
}
