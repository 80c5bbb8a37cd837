package app.solbezo.ui

/** UI state for yards history screen. */
sealed interface SolbeZoUiState {
    /**
     * Loading is shown before it is known whether there are items.
     */
    object Loading : SolbeZoUiState
    object Empty : SolbeZoUiState
    data class Data(val items: List<SolbeZoItemViewData>) : SolbeZoUiState
}
