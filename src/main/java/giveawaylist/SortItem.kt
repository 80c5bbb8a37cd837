package giveawaylist

/**
 * One sort choice of a list: id is the SortOption ordinal, text its label.
 */
data class SortItem(
    val id: Int,
    val text: String,
)
