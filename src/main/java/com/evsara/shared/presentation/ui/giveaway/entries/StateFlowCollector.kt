package com.evsara.shared.presentation.ui.giveaway.entries

import app.analytics.events.AnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector

// Forwards each collected analytics event to the view model's tracker.
internal class StateFlowCollector(
    private val viewModel: BaseGiveawayEntriesViewModel
) : FlowCollector<AnalyticsEvent> {
    /**
     * Each analytics event goes straight to the view model's tracker.
     */
    override suspend fun emit(value: AnalyticsEvent) {
        viewModel.trackEvent(value)
    }
}
