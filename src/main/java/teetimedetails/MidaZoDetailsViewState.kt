package teetimedetails

/** The tee-time details screen: nothing yet, loading, or the loaded details. */
sealed interface MidaZoDetailsViewState {
    object Initial : MidaZoDetailsViewState

    object Loading : MidaZoDetailsViewState

    /** Texts are formatted in the facility's time zone; playerCount is the chosen count, if any. */
    data class MidaZoDetailsLoaded(
        val date: String,
        val day: String,
        val time: String,
        val players: String,
        val playerCounts: List<Int>,
        val playerCount: Int?,
        val course: String,
        val amenities: List<String>,
    ) : MidaZoDetailsViewState
}
