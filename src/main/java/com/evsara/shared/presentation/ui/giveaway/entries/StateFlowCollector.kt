package com.evsara.shared.presentation.ui.giveaway.entries

import analytics.AnalyticsEvent2
import kotlinx.coroutines.flow.FlowCollector

// Forwards each collected analytics event to the view model's tracker.
internal class StateFlowCollector(
    private val viewModel: BaseGiveawayEntriesViewModel
) : FlowCollector<AnalyticsEvent2> {
    /**
     * Each analytics event goes straight to the view model's tracker.
     */
    override suspend fun emit(value: AnalyticsEvent2) {
        viewModel.trackEvent(value)
    }
}
