package analytics

import app.analytics.events.AnalyticsEvent as AppAnalyticsEvent
import app.analytics.events.EventProperty.StoreItemProperties.StoreItemPaymentMethod.PaymentMethodType
import app.analytics.events.EventProperty.StoreItemProperties.StoreItemType.StoreItemKind

/** Analytics' screen parameters and store events, by area, under the names the redeem view model gives them. */
object ScreenEvent {
    object Yards {
        /** The yards balance left. */
        fun YardsBalance(balance: Int): AnalyticsScreen = EventParam.UserParams.YardsBalance(balance)
    }

    object Store {
        /** A store item redeemed: its name, its yards price, its cash price, its kind and how its cash was paid. */
        fun ItemRedeemed(
            itemName: String,
            price: Int,
            originalPrice: Double,
            itemType: StoreItemKind,
            paymentMethodType: PaymentMethodType,
        ): AppAnalyticsEvent = AppAnalyticsEvent.Yards.ItemRedeemed(itemName, price, originalPrice, itemType, paymentMethodType)
    }
}
