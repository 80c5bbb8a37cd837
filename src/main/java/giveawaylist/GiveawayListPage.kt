package giveawaylist

import com.evsara.shared.presentation.ui.common.views.tabs.FilterTab

/**
 * The giveaway list screen: its tabs, search and sort state, and what the list body shows.
 */
data class GiveawayListPage(
    val openTabs: List<FilterTab>,
    val selectedTabPosition: Int,
    val searchQuery: String,
    val isSearching: Boolean,
    val sortOptionLabel: String,
    val sortGroup: GiveawaySortGroup,
) {
    sealed interface GiveawaySortGroup {
        /**
         * Nothing loaded yet: placeholders are shown.
         */
        data object NoSort : GiveawaySortGroup

        data class EmptyMessage(val title: String, val subtitle: String?) : GiveawaySortGroup

        data class GroupedItems(val groups: List<Giveaway>) : GiveawaySortGroup
    }
}
