package status

/** How good the GPS fix is that distances are measured from. */
enum class ConditionStatus {
    GOOD,
    FAIR,
    BAD,
}
