/*
 * Collects search query strings and, for each one, rekeys the model's paged resource with a
 * request built from that query, then restarts observation of the selected list.
 */
package com.evsara.shared.presentation.ui.giveaway.list

import com.evsara.shared.repository.giveaway.resource.BaseGiveawaysPagedResource
import kotlinx.coroutines.flow.FlowCollector

internal class SearchQueryCollector(
    private val model: BaseGiveawayListViewModel,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        model.getGiveawayPagedResource().setKey(
            BaseGiveawaysPagedResource.Key(model.buildRequest(query = value), reload = true),
        )
        // Observation restarts only after the new key is set, flagged as a first-page load.
        model.observeData(model.getSelectedListType(), isLoadingFirstPage = true)
    }
}
