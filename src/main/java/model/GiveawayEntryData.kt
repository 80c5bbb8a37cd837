package model

/**
 * What the entry-successful sheet shows: the entry bought, the giveaway it enters, the product
 * image, when the giveaway ends, and whether the order can be followed under My entries.
 */
data class GiveawayEntryData(
    val title: String,
    val description: String,
    val heroIcon: String,
    val endInfo: String,
    val isEligibleForSubscription: Boolean,
)
