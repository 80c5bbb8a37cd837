package de

import giveaways.FulfillmentType

/**
 * An order paid with yards, by its id and shown number. Times are epoch millis; price, note and quantity are null when the
 * order has none.
 */
data class YardOrder(
    val id: Int,
    val number: String,
    val status: OrderStatus,
    val date: Long,
    val cancelledAt: Long?,
    val itemId: Int,
    val itemName: String,
    val defaultPrice: Double,
    val price: Double?,
    val note: String?,
    val optionsSummary: String,
    val isCancellable: Boolean,
    val hostedBy: HostedBy,
    val itemType: ItemType,
    val fulfillmentType: FulfillmentType,
    val quantity: Int?,
)
