package model

import weather.FacilityWeather

/**
 * What the facility details screen shows: nothing yet, or the facility with its weather (null when
 * there is none to show) and whether a chat with the facility is being opened.
 */
sealed class CourseDetailsState {
    data object Loading : CourseDetailsState()

    data class Loaded(
        val courseWeather: FacilityWeather?,
        val courseDetails: FacilityDetailsViewData,
        val isChatLoading: Boolean,
    ) : CourseDetailsState()
}
