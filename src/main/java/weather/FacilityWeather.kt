package weather

import androidx.annotation.DrawableRes

/**
 * The facility's weather as screens show it: its icon (null when the app has no drawable for it),
 * description, wind and high/low temperature texts.
 */
data class FacilityWeather(
    @DrawableRes val icon: Int?,
    val desc: String,
    val wind: String,
    val highLow: String,
)
