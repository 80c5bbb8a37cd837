package com.evsara.golfapp.presentation.usecase.facility

import javax.inject.Inject
import weather.FacilityWeather

/**
 * The facility's weather for its details screen. Neither the facility payload nor any service of
 * the app carries a forecast yet, so there is none (null, the weather section stays hidden) until
 * a source is mapped here.
 */
class GetWeatherUseCase @Inject constructor() {
    suspend fun execute(): FacilityWeather? = null
}
