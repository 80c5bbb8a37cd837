package giveaways

/**
 * One page request of a giveaway list: cursor and lastId point after the last item already
 * loaded (null for the first page).
 */
data class GetGiveawaysInput(
    val sortType: SortOption,
    val searchQuery: String? = null,
    val cursor: Long? = null,
    val lastId: Int? = null,
)
