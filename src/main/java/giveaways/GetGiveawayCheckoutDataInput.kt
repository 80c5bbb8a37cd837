/*
 * Picks the giveaway, plan and entry option whose checkout data is asked for.
 */
package giveaways

data class GetGiveawayCheckoutDataInput(
    val giveawayId: Int,
    val planId: Int,
    val entryOptionId: Int,
)
