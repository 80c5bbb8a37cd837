package facility

/**
 * Values used before the user's facility is known.
 */
object FacilityDefaults {
    /**
     * The name the welcome screen greets with; the same as the app's name.
     */
    fun defaultFacility(): String = "Golf"
}
