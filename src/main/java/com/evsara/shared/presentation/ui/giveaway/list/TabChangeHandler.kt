package com.evsara.shared.presentation.ui.giveaway.list

import aa.GiveawayListPage
import aa.GiveawayStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import com.evsara.shared.repository.giveaway.resource.BaseGiveawaysPagedResource

internal class TabChangeHandler(
    private val model: BaseGiveawayListViewModel,
    private val state: GiveawayListPage,
) {

    suspend fun invoke(scope: CoroutineScope) {
        val targetListType: GiveawayStatus = model.getSelectedListTypeOf(state)
        val targetSortType = model.getSelectedSortTypeOf(targetListType)
        // Leaving a tab clears and closes search; the label follows the target tab's sort.
        model.getViewStateFlowOf().update {
            it.copy(
                query = "",
                isSearchActive = false,
                activeSortLabel = model.getSortLabelOf(targetSortType),
            )
        }
        model.giveawayPagedResource()
            .setKey(BaseGiveawaysPagedResource.Key(requestFor = model.requestFor(listSort = targetSortType), append = false))
        // Observes targetListType directly, with refresh and loading both shown.
        model.observeDataOf(targetListType, isRefreshing = true, isLoading = true)
    }
}
