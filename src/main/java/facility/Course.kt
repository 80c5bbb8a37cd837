/*
 * A facility's course, with its scoring figures and who may keep scores.
 */
package facility

data class Course(
    val id: Int,
    val name: String,
    val par: Int,
    val score: Int,
    val yardage: Int,
    val slope: Double,
    val rating: Double,
    val scoringAvailability: ScoringAvailability,
)
