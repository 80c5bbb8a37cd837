/*
 * Holds the giveaways screen state: filter tabs, the selected tab index, and content that is
 * loading, empty or a list of giveaways.
 */
package giveaways

import giveawaylist.Giveaway
import com.evsara.shared.presentation.ui.common.views.tabs.FilterTab

data class MyGiveawaysViewState(
    val tabs: List<FilterTab>,
    val selectedTabPosition: Int,
    val state: ContentState,
) {
    sealed interface ContentState {
        data object Loading : ContentState

        data object Empty : ContentState

        data class Data(val items: List<Giveaway>) : ContentState
    }
}
