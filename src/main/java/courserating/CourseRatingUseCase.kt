package courserating

import javax.inject.Inject

/** Formats a course rating with its slope, e.g. "74.1 / 135". */
class CourseRatingUseCase @Inject constructor() {

    fun rating(rating: Double, slope: Int): String = "$rating / $slope"
}
