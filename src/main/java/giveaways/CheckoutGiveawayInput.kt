package giveaways

/**
 * deliveryAddress is the id of the saved address, sent only for mailed products.
 */
data class CheckoutGiveawayInput(
    val giveawayId: Int,
    val planId: Int,
    val entryOptionId: Int,
    val fulfillmentType: FulfillmentType,
    val deliveryAddress: Int?,
)
