package rounds

/** A tee box of a course, with its rating and slope. */
data class HoleEntry(
    val id: Int,
    val name: String,
    val holeNumber: Int,
    val yards: Int,
    val par: Int,
    val rating: Double,
    val slope: Int,
)

/** A holes type a round can be played as, e.g. "Front 9". */
data class HoleScore(
    val id: Int,
    val name: String,
)
