package com.evsara.shared.presentation.ui.yards.earn.models

import de.YardEvent

/**
 * The ways to earn yards: Loading until the events arrive, then one row per event.
 */
sealed interface EarnYardsUiState {
    data object Loading : EarnYardsUiState

    data class Content(val events: List<YardEvent>) : EarnYardsUiState
}
