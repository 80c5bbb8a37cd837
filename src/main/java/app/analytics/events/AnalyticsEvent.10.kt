/*
 * Defines the yards analytics events as a closed set of subclasses. Each one fixes an event name
 * and a tracking category, and builds its property bag once, at construction, from its constructor
 * arguments. Callers create an event with its values and pass it on as a TrackableEvent: category
 * and properties come from that interface, while eventName belongs only to this class. Some values
 * go in under raw keys through put, and others through typed AnalyticsParams.Yards wrappers via
 * addProperty. Every event in Yards uses the BASIC category.
 */
package app.analytics.events

import analytics.AnalyticsProperties
import analytics.EventParam
import analytics.TrackableEvent
import app.analytics.events.AnalyticsParams.Yards.ItemTitle
import app.analytics.events.AnalyticsParams.Yards.OpenLocation
import app.analytics.events.AnalyticsParams.Yards.OpenLocation.OpenLocationSource
import app.analytics.events.AnalyticsParams.Yards.SpinTheWheelOpenLocation
import app.analytics.events.AnalyticsParams.Yards.StoreItemPaymentMethod
import app.analytics.events.AnalyticsParams.Yards.StoreItemPaymentMethod.PaymentMethodType
import app.analytics.events.AnalyticsParams.Yards.StoreItemType
import app.analytics.events.AnalyticsParams.Yards.StoreItemType.StoreItemKind
import app.analytics.events.AnalyticsParams.Yards.YardsReceivedLocation
import app.analytics.events.AnalyticsParams.Yards.YardsReceivedLocation.YardsReceivedSource
import app.models.AnalyticsTrackingType

/**
 * The private constructor means only classes nested inside AnalyticsEvent can extend it, so the
 * events below are the full set. properties defaults to an empty AnalyticsProperties for events
 * that send no values.
 */
abstract class AnalyticsEvent private constructor(
    val eventName: String,
    override val category: AnalyticsTrackingType,
    override val properties: AnalyticsProperties = AnalyticsProperties()
) : TrackableEvent {

    // Events for yards redemptions, reservations, spin-the-wheel and yards-received actions.
    object Yards {

        /**
         * Because this is a data class, equality and hashCode come from openLocation alone; the
         * fixed name and properties play no part in them.
         */
        data class OpenStore(val openLocation: OpenLocationSource) : AnalyticsEvent(
            eventName = "yards_open_store",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(OpenLocation(openLocation))
        )

        /**
         * This has the same property shape as OpenStore, so only the event name tells a
         * how-to-earn open apart from a store open.
         */
        data class OpenHowToEarn(val openLocation: OpenLocationSource) : AnalyticsEvent(
            eventName = "yards_open_how_to_earn",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(OpenLocation(openLocation))
        )

        /**
         * amount and message go in under raw keys, while the source goes through the
         * YardsReceivedLocation wrapper.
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
         * spin_no is added only when spinCount is non-null: SpinWheelSuccess(50, 2, null) carries
         * no spin_no key, while a spinCount of 3 adds spin_no 3. amount is reported as won_amount
         * and spinsLeft as remaining_spins.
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

        data class RedemptionsViewed(val hasPendingOrders: Boolean) : AnalyticsEvent(
            eventName = "yards_redemptions_screen",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties().put("has_pending_orders", hasPendingOrders)
        )

        /**
         * ShowQrBtn and MakeReservationBtn are singletons with no constructor values, so each
         * carries the empty default properties and every use refers to the same object.
         */
        object ShowQrBtn : AnalyticsEvent(
            eventName = "yards_redemptions_show_qr_btn",
            category = AnalyticsTrackingType.BASIC
        )

        object MakeReservationBtn : AnalyticsEvent(
            eventName = "yards_redemptions_make_reservation_btn",
            category = AnalyticsTrackingType.BASIC
        )

        /**
         * yards_cost is an Int and dollar_cost is a Double; ItemRedeemed sends these same three
         * keys as well.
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
         * This builds on the redeem-button properties by adding the payment method and item kind,
         * both through their typed wrappers after the cost keys.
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
}
