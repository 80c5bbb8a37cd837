/*
 * Holds one entry's display strings; image and warning may be null.
 */
package giveaway.state

data class GiveawayEntryViewData(
    val title: String,
    val price: String,
    val image: String?,
    val warning: String?,
    val isSoldOut: Boolean,
    val isDisabled: Boolean,
)
