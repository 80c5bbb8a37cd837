package facilities

/**
 * The linked-facilities screen: Initial until the customer's programs are read, then one row per
 * program.
 */
sealed class LinkedFacilitiesUiState {
    object Initial : LinkedFacilitiesUiState()

    data class Loaded(val facilities: List<Facility>) : LinkedFacilitiesUiState() {
        /** A program's name and the "member since" line. */
        data class Facility(val title: String, val description: String)
    }
}
