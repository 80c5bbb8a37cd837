/*
 * Switches to the tab described by the page state: it resolves that tab's status and stored sort,
 * clears the search text and searching flag, and shows the sort label. It then rekeys the paged
 * resource and restarts observation from the first page with the sort group cleared.
 */
package com.evsara.shared.presentation.ui.giveaway.list

import giveawaylist.GiveawayListPage
import giveawaylist.GiveawayStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import com.evsara.shared.repository.giveaway.resource.BaseGiveawaysPagedResource

internal class TabChangeHandler(
    private val model: BaseGiveawayListViewModel,
    private val state: GiveawayListPage,
) {

    suspend fun invoke(scope: CoroutineScope) {
        val targetListType: GiveawayStatus = model.getSelectedListType(state)
        val targetSortType = model.getSelectedSortType(targetListType)
        model.viewStateFlow.update {
            it.copy(
                searchQuery = "",
                isSearching = false,
                sortOptionLabel = model.getSortLabel(targetSortType),
            )
        }
        model.getGiveawayPagedResource()
            .setKey(BaseGiveawaysPagedResource.Key(request = model.buildRequest(sortType = targetSortType), reload = false))
        model.observeData(targetListType, isLoadingFirstPage = true, isClearSortGroup = true)
    }
}
