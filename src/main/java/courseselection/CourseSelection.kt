package courseselection

/** The courses (and driving ranges) the course selection dialog offers; Idle until loaded. */
sealed interface CourseSelectionState {
    object Idle : CourseSelectionState
    data class Loaded(val items: List<CourseItemViewData>) : CourseSelectionState
}

/** One option of the course selection dialog. */
sealed interface CourseItemViewData {
    val title: String
    val courseId: Int

    data class CourseItem(override val title: String, override val courseId: Int) : CourseItemViewData
    data class DrivingRangeItem(override val courseId: Int, override val title: String) : CourseItemViewData
}

/** The pending outcome of the course selection; Acknowledged once handled. */
sealed interface CourseSelectionEffect {
    object Acknowledged : CourseSelectionEffect
    data class CourseSelectedEffect(val courseId: Int) : CourseSelectionEffect
    /** A driving range was picked instead of a course; courseId is the range's id. */
    data class CourseSelectionDismissEffect(val courseId: Int) : CourseSelectionEffect
}
