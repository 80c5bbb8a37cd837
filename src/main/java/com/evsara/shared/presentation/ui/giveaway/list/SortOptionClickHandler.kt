/*
 * Applies a sort option chosen by index by storing it for the selected list type, acknowledging
 * the event, refreshing the sort label, then rekeying the paged resource with a reload request and
 * restarting observation.
 */
package com.evsara.shared.presentation.ui.giveaway.list

import giveaways.SortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import com.evsara.shared.repository.giveaway.resource.BaseGiveawaysPagedResource

internal class SortOptionClickHandler(
    private val sortTypeIndex: Int,
    private val model: BaseGiveawayListViewModel,
) {

    suspend fun invoke(scope: CoroutineScope) {
        // An index outside the entries range throws IndexOutOfBoundsException before any state
        // changes.
        val option = SortOption.entries[sortTypeIndex]
        model.getSortTypesMap()[model.getSelectedListType()] = option
        model.acknowledgeEvent()

        model.viewStateFlow.update {
            it.copy(sortOptionLabel = model.getSortLabel(option))
        }
        model.getGiveawayPagedResource()
            .setKey(BaseGiveawaysPagedResource.Key(request = model.buildRequest(sortType = option), reload = true))
        model.observeData(model.getSelectedListType())
    }
}
