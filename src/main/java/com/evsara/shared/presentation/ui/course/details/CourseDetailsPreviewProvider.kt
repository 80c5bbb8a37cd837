/*
 * Feeds course details previews two states: the spinner, and a loaded facility with weather, two
 * courses and contacts.
 */
package com.evsara.shared.presentation.ui.course.details

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import model.CourseDetailsState
import model.FacilityDetailsViewData
import weather.FacilityWeather

/**
 * The facility details screen loading, and loaded with its weather while a chat is being opened.
 */
class CourseDetailsPreviewProvider : PreviewParameterProvider<CourseDetailsState> {
    /**
     * The loaded sample has a null weather icon, so WeatherRow skips its image and spacer. It also
     * sets isChatLoading to true, so the send-message button gets selected = true.
     */
    override val values: Sequence<CourseDetailsState> = sequenceOf(
        CourseDetailsState.Loading,
        CourseDetailsState.Loaded(
            courseWeather = FacilityWeather(icon = null, desc = "Partly cloudy", wind = "Wind 8 mph", highLow = "H/L 78/61f"),
            courseDetails = FacilityDetailsViewData(
                name = "Pinewood Meadows",
                address = "1 Fairway Dr, Springfield, IL 62701",
                latitude = 39.78,
                longitude = -89.65,
                phone = "(555) 010-2030",
                email = "proshop@example.com",
                courses = listOf("North Course", "South Course"),
            ),
            isChatLoading = true,
        ),
    )
}
