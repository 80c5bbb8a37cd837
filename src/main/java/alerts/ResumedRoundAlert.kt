package alerts

/**
 * A round left in progress, found when the main screen opens, so scoring can be resumed.
 */
data class ResumedRoundAlert(
    val roundId: Int,
    val courseId: Int,
    val holeCount: Int,
)
