/*
 * Builds the analytics properties for a giveaway entry. It adds the giveaway id to the given
 * properties, then derives the entry type, product flag, counts, costs and delivery type from the
 * entry.
 */
package com.evsara.shared.presentation.ui.giveaway.common.utils

import analytics.AnalyticsProperties
import analytics.EventParam.GiveawayParams
import giveaways.FulfillmentType
import giveaways.GiveawayEntry

/**
 * Properties of the entry events: the giveaway's properties plus the chosen entry option and how
 * its product is delivered.
 */
object GiveawayAnalytics {

    /**
     * An entry with no cash cost counts as yards only and reports 0.0 dollars; the entry's
     * quantity fills both entry counts.
     */
    fun buildProperties(
        currentProperties: AnalyticsProperties,
        giveawayEntry: GiveawayEntry,
        giveawayId: Int,
        fulfillmentType: FulfillmentType,
    ): AnalyticsProperties = GiveawayParams.entryProperties(
        commonProperties = currentProperties.put("giveaway_id", giveawayId),
        entryType = if (giveawayEntry.cashCost == null) {
            GiveawayParams.EntryType.ONLY_YARDS
        } else {
            GiveawayParams.EntryType.CASH_AND_YARDS
        },
        hasProduct = giveawayEntry.productId != null,
        entryNumberOfEntries = giveawayEntry.quantity,
        userTotalNumberOfEntries = giveawayEntry.quantity,
        yardsAmount = giveawayEntry.yardsCost,
        dollarsTotalAmount = giveawayEntry.cashCost ?: 0.0,
        deliveryType = when (fulfillmentType) {
            // Mail is reported as delivery; pickup and none map to the delivery types of the same
            // name.
            FulfillmentType.PICKUP -> GiveawayParams.DeliveryType.PICKUP
            FulfillmentType.MAIL -> GiveawayParams.DeliveryType.DELIVERY
            FulfillmentType.NONE -> GiveawayParams.DeliveryType.NONE
        },
    )
}
