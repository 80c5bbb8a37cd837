package analytics

/**
 * One key/value analytics parameter, added to event properties or identified on the user.
 */
interface AnalyticsScreen {
    val key: String
    val value: Any
}
