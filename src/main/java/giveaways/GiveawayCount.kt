/*
 * Holds how many giveaways are active and how many are completed.
 */
package giveaways

data class GiveawayCount(
    val activeCount: Int,
    val completedCount: Int,
)
