package model

/**
 * What the claimed sheet shows: the customer's first name, the daily reminder's time (null when
 * none is set) and the store's name; an expired one animates in.
 */
data class YardsClaimedData(
    val ownerName: String,
    val reminderTime: String?,
    val storeName: String,
    val isExpired: Boolean = false,
)
