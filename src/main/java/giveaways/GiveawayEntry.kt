package giveaways

/**
 * An entry option of a giveaway. A null cashCost means the entry is paid with yards only; a
 * productId marks an entry that comes with a product. quantity is the number of entries it gives.
 */
data class GiveawayEntry(
    val redemptionId: Int,
    val title: String,
    val quantity: Int,
    val yardsCost: Int,
    val cashCost: Double?,
    val imageUrl: String?,
    val isSoldOut: Boolean,
    val isDisabled: Boolean,
    val productId: Int?,
)
