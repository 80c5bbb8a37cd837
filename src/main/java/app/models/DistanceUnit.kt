package app.models

/**
 * The unit distances are shown in, with the label written after a number.
 */
enum class DistanceUnit(val label: String) {
    YARDS("yds"),
}
