/*
 * Names the entry option, by redemptionId, and the giveaway an order concerns.
 */
package giveaways

data class GiveawayOrderInput(
    val redemptionId: Int,
    val giveawayId: Int,
)
