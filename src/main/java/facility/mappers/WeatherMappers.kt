/*
 * Maps weather DTOs into the domain Weather model. Each day's minimum and maximum temperature goes
 * through TemperatureUnit.convert only when the requested unit is CELSIUS, and other units keep
 * the DTO value. A null day list gives an empty forecast, and a missing temperature becomes 0
 * before any conversion.
 */
package facility.mappers

import com.evsara.shared.networkservice.api.facility.dto.WeatherDayDto
import com.evsara.shared.networkservice.api.facility.dto.WeatherDto
import facility.TemperatureUnit
import facility.Weather
import facility.WeatherDay

private fun convertTemperature(temp: Int, unit: TemperatureUnit): Int {
    return if (unit == TemperatureUnit.CELSIUS) {
        TemperatureUnit.convert(temp)
    } else {
        temp
    }
}

internal fun WeatherDto.toWeather(unit: TemperatureUnit): Weather = Weather(
    weather = this.days?.map { weatherDayDto -> weatherDayDto.toWeatherDay(unit) } ?: emptyList(),
)

private fun WeatherDayDto.toWeatherDay(unit: TemperatureUnit): WeatherDay = WeatherDay(
    icon = this.icon ?: "",
    minTemp = convertTemperature(this.minTemp ?: 0, unit),
    maxTemp = convertTemperature(this.maxTemp ?: 0, unit),
    condition = this.condition ?: "",
    day = this.day ?: "",
    description = this.description ?: "",
)
