package analytics

/**
 * The analytics services events go to.
 */
enum class AnalyticsDestination {
    FIREBASE
}
