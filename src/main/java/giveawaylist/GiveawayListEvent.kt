package giveawaylist

/**
 * One-off actions of the giveaway list; Acknowledge means none is pending.
 */
sealed interface GiveawayListEvent {
    data object Acknowledge : GiveawayListEvent

    data object Refresh : GiveawayListEvent

    data object LoadMore : GiveawayListEvent

    data class ItemClick(val id: Int) : GiveawayListEvent

    data class OpenSortSheet(
        val availableOptions: List<SortItem>,
        val selectedIndex: Int,
    ) : GiveawayListEvent
}
