/*
 * Extension functions turn a Course and a WeatherDay into display data, taking localized labels,
 * format strings and icon ids from a ResourceProvider.
 */
package app.course.mapper

import app.models.DistanceUnit
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.course.home.views.CourseHeaderData
import course.Course
import course.WeatherDay
import weather.FacilityWeather

fun Course.toCourseHeaderData(
    resourceProvider: ResourceProvider,
    courseRating: String
): CourseHeaderData {
    // A par of 72 reads "72 " followed by the localized par label, and yards are joined to the
    // yards unit label the same way.
    return CourseHeaderData(
        title = name,
        par = "$par ${resourceProvider.getString(R.string.Golf_Par)}",
        yard = "$yards ${DistanceUnit.YARDS.label}",
        rating = courseRating
    )
}

fun WeatherDay.toWeatherViewData(resourceProvider: ResourceProvider): FacilityWeather {
    // The text before the first dot is lowercased, so "Sunny.png" looks up "sunny"; if there is no
    // dot, the whole name is used.
    val iconName = icon.substringBefore(".").lowercase()
    val iconRes = resourceProvider.getResourceId(iconName)

    // A high of 85 and a low of 62 give "85/62f" as the temperature format argument.
    return FacilityWeather(
        icon = iconRes,
        desc = description,
        wind = resourceProvider.formatString(R.string.Course_WeatherWindTitle, wind),
        highLow = resourceProvider.formatString(
            R.string.Course_WeatherTemperatureTitle,
            "$high/$low" + "f"
        ))
}
