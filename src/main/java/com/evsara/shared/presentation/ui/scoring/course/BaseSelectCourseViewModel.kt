/*
 * Builds the list of scoring choices for a facility and reports the user's pick as a one-shot
 * effect. initData turns the filtered courses and the driving ranges that have points into view
 * items. If exactly one item results, it is picked at once through eventState; otherwise
 * selectionState gets every item and courseState only the courses. onItemSelected maps a later
 * pick to an effect the same way, and the UI calls acknowledgeEvent after handling each effect.
 */
package com.evsara.shared.presentation.ui.scoring.course

import courseselection.CourseItemViewData
import courseselection.CourseSelectionEffect
import courseselection.CourseSelectionState
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.usecase.scoring.FilterScoringCoursesUseCase
import facility.Facility
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class BaseSelectCourseViewModel(
    private val filterCoursesUseCase: FilterScoringCoursesUseCase
) : BaseSharedViewModel() {

    /**
     * Holds the combined course and driving-range list, and stays Idle when a single item was
     * auto-picked.
     */
    private val selectionState =
        MutableStateFlow<CourseSelectionState>(CourseSelectionState.Idle)
    /**
     * Holds the course-only list; it stays Idle in the same case as selectionState.
     */
    private val courseState = MutableStateFlow<CourseSelectionState>(CourseSelectionState.Idle)
    /**
     * Starts as Acknowledged, meaning no effect is waiting to be handled.
     */
    private val eventState =
        MutableStateFlow<CourseSelectionEffect>(CourseSelectionEffect.Acknowledged)

    protected fun initData(facilityInfo: Facility) {
        runSafely {
            val courses = filterCoursesUseCase(facilityInfo.courses)
                .map { course ->
                    CourseItemViewData.CourseItem(
                        title = course.name,
                        courseId = course.id
                    )
                }
            // Driving ranges with an empty points list are dropped; a kept range named North gets
            // the title from DrivingRange_OptionTitle followed by " - North".
            val drivingRanges = facilityInfo.drivingRanges.filter { it.points.isNotEmpty() }.map { drivingRnage ->
                CourseItemViewData.DrivingRangeItem(
                    courseId = drivingRnage.id,
                    title = resourceProvider.getString(R.string.DrivingRange_OptionTitle) + " - " + drivingRnage.name
                )
            }
            // Courses come first, then driving ranges, and the dialog buttons keep this order.
            val dataList = courses + drivingRanges

            // If there is only a single course or driving range in total,
            // we can just automatically select it.
            if (dataList.size == 1) {
                // With one course and no usable ranges, size is 1, so a CourseSelectedEffect is
                // emitted and no list is published.
                eventState.emit(mapItemEvent(dataList.first()))
            } else {
                selectionState.emit(
                    CourseSelectionState.Loaded(dataList)
                )
                // With two courses and one range, selectionState gets three items and courseState
                // gets two.
                courseState.emit(
                    CourseSelectionState.Loaded(courses)
                )
            }

        }
    }

    fun onItemSelected(item: CourseItemViewData) {
        viewModelScope.launch {
            eventState.emit(mapItemEvent(item))
        }
    }

    /**
     * A course item becomes CourseSelectedEffect and a driving range becomes
     * CourseSelectionDismissEffect; both carry the item's courseId.
     */
    private fun mapItemEvent(item: CourseItemViewData) =
        when (item) {
            is CourseItemViewData.CourseItem -> {
                CourseSelectionEffect.CourseSelectedEffect(
                    courseId = item.courseId
                )
            }

            is CourseItemViewData.DrivingRangeItem -> {
                CourseSelectionEffect.CourseSelectionDismissEffect(
                    courseId = item.courseId
                )
            }
        }

    fun getSelectionStateFlow(): StateFlow<CourseSelectionState> = selectionState

    /**
     * Because a StateFlow ignores a value equal to its current one, resetting to Acknowledged lets
     * a repeated equal effect be delivered again.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventState.emit(
                CourseSelectionEffect.Acknowledged
            )
        }
    }

    fun getCourseStateFlow(): StateFlow<CourseSelectionState> = courseState

    fun getEventStateFlow(): StateFlow<CourseSelectionEffect> = eventState

}
