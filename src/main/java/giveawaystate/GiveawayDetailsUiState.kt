/*
 * State of the giveaway details screen: Loading first, then Loaded with what the screen draws,
 * mostly as ready-made text.
 */
package giveawaystate

import com.evsara.shared.presentation.ui.common.views.custom.facility.Facility
import giveaway.model.TitleValueEntry
import timer.GiveawayTimer

/**
 * Sealed, so a when over the state handles exactly Loading and Loaded.
 */
sealed interface GiveawayDetailsUiState {
    data object Loading : GiveawayDetailsUiState

    /**
     * timer is null once the giveaway has ended.
     */
    data class Loaded(
        val title: String,
        val imageUrl: String,
        val timer: GiveawayTimer?,
        val facility: Facility,
        val entries: String,
        val showRedemptions: Boolean,
        val details: List<TitleValueEntry>,
        val hasTerms: Boolean,
        val winners: GiveawayWinners,
    ) : GiveawayDetailsUiState
}
