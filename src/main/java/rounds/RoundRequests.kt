package rounds

/** A score posted for a round already played. datePlayed is in epoch seconds. */
data class RoundRequest(
    val score: Int,
    val datePlayed: Long,
    val teeBoxId: Int,
    val holesTypeId: Int,
) {
    /** datePlayed in epoch millis. */
    val timestamp: Long
        get() = datePlayed * 1000
}

/** The final total of a GPS round. */
data class RoundScore(
    val roundId: Int,
    val score: Int,
    val gameType: Int,
)

/** The strokes of one hole of a round, by hole index. */
data class RoundStatusUpdate(
    val roundId: Int,
    val holeIndex: Int,
    val score: Int,
)

/** A new GPS round to be started. */
data class RoundQuery(
    val courseId: Int,
    val teeBoxId: Int,
    val holesTypeId: Int,
    val targetScore: Int?,
)
