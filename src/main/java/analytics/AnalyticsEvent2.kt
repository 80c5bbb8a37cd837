/*
 * Defines a closed set of analytics events, each carrying a fixed event name, a tracking
 * visibility level and a bag of properties. The bag is built when the event is constructed. Events
 * are grouped into nested holder objects by app area. Events without parameters are singletons
 * that keep the base class's empty default bag. Data classes turn their arguments into property
 * keys through chained put or addProperty calls passed up to the sealed base. Several giveaway
 * events instead take a bag built by the caller and either pass it through or chain extra keys
 * onto it.
 */
package analytics

import app.models.AnalyticsTrackingType

/**
 * The default properties argument is a fresh empty AnalyticsProperties, so SplashErrorRetry and
 * HistoryViewed report no keys at all.
 */
sealed class AnalyticsEvent2(
    override val name: String,
    override val visibility: AnalyticsTrackingType,
    override val properties: AnalyticsProperties = AnalyticsProperties()
) : AnalyticsEvent {

    /**
     * Every event in this file, here and in the other groups, is tracked with BASIC visibility.
     */
    object AppEvents {
        /**
         * The device id is recorded as given under device_id, with no formatting or validation.
         */
        data class DeviceRegistered(
            val deviceId: String,
        ) : AnalyticsEvent2(
            name = "device_registered",
            visibility = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().put("device_id", deviceId),

            )

        /** ----------------------------------------------
         *  APP LAUNCH
         ------------------------------------------------*/

        object SplashErrorRetry : AnalyticsEvent2(
            name = "splash_error_retry_cta_btn",
            visibility = AnalyticsTrackingType.BASIC,
        )

        /**
         * Both version strings are stored verbatim under from_version and to_version, so comparing
         * or ordering them is left to whatever reads the event.
         */
        data class AppUpdated(
            val fromVersion: String,
            val toVersion: String
        ) : AnalyticsEvent2(
            name = "app_updated",
            visibility = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("from_version", fromVersion)
                .put("to_version", toVersion)
        )

        /**
         * This event and the two that follow build identical properties from a ToggleState and an
         * isFromAlert flag; only the event name differs, so a new permission type can copy this
         * shape.
         */
        data class LocationPermissionUpdated(
            val status: EventParam.EventParams.ToggleState,
            val isFromAlert: Boolean,
        ) : AnalyticsEvent2(
            name = "location_permission_status_updated",
            visibility = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParam.EventParams.PermissionStatus(status))
                .addProperty(EventParam.EventParams.IsPermissionFromAlert(isFromAlert)),
        )

        data class PushNotificationsStatusUpdated(
            val status: EventParam.EventParams.ToggleState,
            val isFromAlert: Boolean,
        ) : AnalyticsEvent2(
            name = "push_notifications_status_update",
            visibility = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParam.EventParams.PermissionStatus(status))
                .addProperty(EventParam.EventParams.IsPermissionFromAlert(isFromAlert)),
        )

        data class CameraPermissionUpdated(
            val status: EventParam.EventParams.ToggleState,
            val isFromAlert: Boolean,
        ) : AnalyticsEvent2(
            name = "camera_permissions_status_update",
            visibility = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParam.EventParams.PermissionStatus(status))
                .addProperty(EventParam.EventParams.IsPermissionFromAlert(isFromAlert)),
        )

        /**
         * map.toMap() gives the event its own read-only copy, so later changes to a caller's
         * mutable map do not change the reported properties; every entry of the map becomes a
         * property as is.
         */
        data class BranchLinkClicked(
            val map: Map<String, Any>,
        ) : AnalyticsEvent2(
            name = "branch_link_clicked",
            visibility = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties(map.toMap()),

            )

        /**
         * Only the label of the notification kind is sent, under push_type, not the enum value
         * itself.
         */
        data class PushNotificationOpenedApp(
            val type: EventParam.EventParams.NotificationKind,
        ) : AnalyticsEvent2(
            name = "push_notification_opened_app",
            visibility = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("push_type", type.label),
        )
    }

    data object Onboarding {

        /**
         * Status, flow and email are always added; the source key depends on isFromFacility, where
         * null leaves it out, true gives existing_account_from_facility and false gives
         * existing_account.
         */
        data class AccountStatus(
            val status: EventParam.AccountParams.AccountStatus.AccountStep,
            val flow: EventParam.AccountParams.FlowParam.FlowType,
            val email: String,
            val isFromFacility: Boolean? = null,
            ) : AnalyticsEvent2(
            name = "account_status",
            visibility = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParam.AccountParams.AccountStatus(status))
                .addProperty(EventParam.AccountParams.FlowParam(flow))
                .addProperty(EventParam.UserParams.Email(email))
                .also {
                    /**
                     * This runs inside also, which hands back the same receiver, so the
                     * addProperty chain above is what reaches the base constructor.
                     */
                    if (isFromFacility != null) {
                        // The result of put is discarded here, so source is recorded only if put
                        // adds to the instance it is called on.
                        it.put("source", if (isFromFacility) "existing_account_from_facility" else "existing_account")
                    }
                }
        )

        object EmailCodeSent : AnalyticsEvent2(
            name = "email_code_sent_successfully",
            visibility = AnalyticsTrackingType.BASIC,
        )

        data class DidntReceiveEmailBtn(
            val status: EventParam.AccountParams.AccountStatus.AccountStep,
            val flow: EventParam.AccountParams.FlowParam.FlowType,
        ) : AnalyticsEvent2(
            name = "didnt_receive_email_btn",
            visibility = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParam.AccountParams.AccountStatus(status))
                .addProperty(EventParam.AccountParams.FlowParam(flow))
        )

        /**
         * tries is stored as the raw Int the caller counted, so the caller decides whether the
         * first resend is 1 or 0.
         */
        data class ResendEmailBtn(
            val tries: Int,
            val status: EventParam.AccountParams.AccountStatus.AccountStep,
            val flow: EventParam.AccountParams.FlowParam.FlowType,
        ) : AnalyticsEvent2(
            name = "resend_email_btn",
            visibility = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("tries", tries)
                .addProperty(EventParam.AccountParams.AccountStatus(status))
                .addProperty(EventParam.AccountParams.FlowParam(flow))
        )

        /**
         * The code entry path is reduced to a single string: isManual true gives mode manual,
         * false gives mode email.
         */
        data class CodeValidatedSuccessfully(
            val isManual: Boolean,
            val status: EventParam.AccountParams.AccountStatus.AccountStep,
            val flow: EventParam.AccountParams.FlowParam.FlowType,
        ) : AnalyticsEvent2(
            name = "code_validated_successfully",
            visibility = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("mode", if (isManual) "manual" else "email")
                .addProperty(EventParam.AccountParams.AccountStatus(status))
                .addProperty(EventParam.AccountParams.FlowParam(flow)),
        )

    }

    /**
     * Events that declare override val properties take a bag already built by the caller, so the
     * giveaway fields added elsewhere arrive together with the keys listed here.
     */
    data object Giveaways {
        /**
         * The caller's bag is forwarded unchanged. DeliveryAddressAdded, EntryCheckoutSuccessfully
         * and ViewRedemptionsBtn follow the same pass-through pattern.
         */
        data class CardAdded(
            override val properties: AnalyticsProperties,
        ) : AnalyticsEvent2(
            name = "giveaway_card_added_successfully",
            visibility = AnalyticsTrackingType.BASIC,
            properties = properties,
        )

        data class DeliveryAddressAdded(
            override val properties: AnalyticsProperties,
        ) : AnalyticsEvent2(
            name = "giveaway_delivery_address_added_successfully",
            visibility = AnalyticsTrackingType.BASIC,
            properties = properties,
        )

        /**
         * Reading properties on this event returns the constructor argument, because the override
         * replaces the base accessor. The yards_cost and user_yards_amount keys show up there only
         * if put adds to the instance it is called on. The same holds for EntriesScreen and
         * DetailsLoaded.
         */
        data class NotEnoughYardsWarning(
            override val properties: AnalyticsProperties,
            val yardsCost: Int,
            val yardsBalance: Int,
        ) : AnalyticsEvent2(
            name = "giveaway_details_no_enough_yards_pop_up",
            visibility = AnalyticsTrackingType.BASIC,
            properties = properties
                .put("yards_cost", yardsCost)
                .put("user_yards_amount", yardsBalance)
        )

        /**
         * With 3 options, 1 of which has a cash cost and 2 of which include a product, the keys
         * become number_of_options 3, no_of_items_with_dollars 1 and no_of_items_with_products 2.
         */
        data class EntriesScreen(
            override val properties: AnalyticsProperties,
            val optionCount: Int,
            val optionWithCashCostCount: Int,
            val optionWithProductCount: Int,
        ) : AnalyticsEvent2(
            name = "giveaway_details_entries_screen",
            visibility = AnalyticsTrackingType.BASIC,
            properties = properties
                .put("number_of_options", optionCount)
                .put("no_of_items_with_dollars", optionWithCashCostCount)
                .put("no_of_items_with_products", optionWithProductCount)
        )

        data class EntryCheckoutSuccessfully(
            override val properties: AnalyticsProperties,
         ) : AnalyticsEvent2(
            name = "giveaway_entry_successfully",
            visibility = AnalyticsTrackingType.BASIC,
            properties = properties,
        )

        /**
         * location here comes from a GiveawayTab label, while the loaded and widget events below
         * fill the same key from a GiveawaySource label.
         */
        data class DetailsLoaded(
            override val properties: AnalyticsProperties,
            val accessPoint: EventParam.GiveawayParams.GiveawayTab,
            val status: EventParam.GiveawayParams.GiveawayStatus,
            val entryCount: Int,
        ) : AnalyticsEvent2(
            name = "giveaway_details_loaded",
            visibility = AnalyticsTrackingType.BASIC,
            properties = properties
                .put("location", accessPoint.label)
                .put("giveaway_status", status.label)
                .put("my_entries_count", entryCount)
        )

        /**
         * This starts from an empty bag rather than a caller-supplied one, so the only key it
         * reports is location.
         */
        data class ActiveGiveawaysLoaded(
            val accessPoint: EventParam.GiveawayParams.GiveawaySource,
        ) : AnalyticsEvent2(
            name = "giveaways_view_all_giveaways_active_loaded",
            visibility = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("location", accessPoint.label)
        )

        /**
         * This mirrors ActiveGiveawaysLoaded; only the event name tells ended listings apart from
         * active ones.
         */
        data class EndedGiveawaysLoaded(
            val accessPoint: EventParam.GiveawayParams.GiveawaySource,
        ) : AnalyticsEvent2(
            name = "giveaways_view_all_giveaways_ended_loaded",
            visibility = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("location", accessPoint.label)
        )

        data class ViewRedemptionsBtn(
            override val properties: AnalyticsProperties,
        ) : AnalyticsEvent2(
            name = "giveaway_entry_successfully_view_redemptions_btn",
            visibility = AnalyticsTrackingType.BASIC,
            properties = properties,
        )

        /**
         * count is reported as active_giveaways alongside the location the button was tapped from.
         */
        data class WidgetViewAllBtn(
            val accessPoint: EventParam.GiveawayParams.GiveawaySource,
            val count: Int,
        ) : AnalyticsEvent2(
            name = "giveaways_widget_view_all_btn",
            visibility = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("location", accessPoint.label)
                .put("active_giveaways", count)
        )

        /**
         * The active and ended entry counts are stored as separate keys, with no total computed.
         */
        data class ProfileLoaded(
            val activeCount: Int,
            val endedCount: Int,
        ) : AnalyticsEvent2(
            name = "giveaways_profile_loaded",
            visibility = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("no_of_active_entries", activeCount)
                .put("no_of_ended_entries", endedCount)
        )
    }

    object YardsEvents {
        /**
         * As a data object with no arguments, this is a single shared instance with an empty
         * property bag.
         */
        data object HistoryViewed : AnalyticsEvent2(
            name = "yards_history_screen",
            visibility = AnalyticsTrackingType.BASIC,
        )
    }

}
