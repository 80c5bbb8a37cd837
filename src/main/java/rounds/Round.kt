package rounds

/**
 * A round of golf as the app keeps it: where and from which tee it is played, its targets and the
 * strokes entered per hole.
 */
data class Round(
    val id: Int,
    /** The course name, shown as the round's title. */
    val name: String,
    val facilityId: Int,
    val facilityName: String,
    val facilityAddress: String,
    val courseId: Int,
    val teeBoxId: Int,
    val teeBoxName: String,
    /** The holes type label of the round, e.g. "18 Holes". */
    val roundType: String,
    val par: Int,
    val targetScore: Int,
    val targetPar: Int,
    val currentHole: Int,
    /** When the round was played, in epoch millis. */
    val dateMillis: Long,
    val status: RoundStatus,
    val holes: List<RoundHole>,
    /** The strokes of the whole round. */
    val totalScore: Int,
) {
    /** Holes that have strokes entered. */
    val holesCompleted: Int
        get() = holes.count { it.strokes != null }

    /** Holes the total counts: those scored, or every hole of a completed round kept by its total alone. */
    val holesLabel: Int
        get() = if (status == RoundStatus.COMPLETED && holesCompleted == 0) holes.size else holesCompleted
}

/** One hole of a round; strokes stays null until a score is entered. */
data class RoundHole(
    val number: Int,
    val par: Int,
    val strokes: Int?,
) {
    val score: Int
        get() = strokes ?: 0
}

enum class RoundStatus {
    IN_PROGRESS,
    COMPLETED,
}
