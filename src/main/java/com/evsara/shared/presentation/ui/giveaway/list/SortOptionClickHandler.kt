package com.evsara.shared.presentation.ui.giveaway.list

import jd.SortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import com.evsara.shared.repository.giveaway.resource.BaseGiveawaysPagedResource

internal class SortOptionClickHandler(
    private val sortTypeIndex: Int,
    private val model: BaseGiveawayListViewModel,
) {

    suspend fun invoke(scope: CoroutineScope) {
        // sortTypeIndex must be a valid SortOption.entries index, otherwise this throws.
        val option = SortOption.entries[sortTypeIndex]
        // Remembers the choice per status, so each status keeps its own sort.
        model.getSortTypesMapOf()[model.requireStatus()] = option
        model.acknowledgeEvent()

        model.getViewStateFlowOf().update {
            it.copy(activeSortLabel = model.getSortLabelOf(option))
        }
        // The key is set before observeDataOf so the reload uses the new sort.
        model.giveawayPagedResource()
            .setKey(BaseGiveawaysPagedResource.Key(requestFor = model.requestFor(listSort = option), append = true))
        model.observeDataOf(model.requireStatus())
    }
}
