package i9

/** Another name for weather.FacilityWeather, as HomeViewState imports it. */
typealias FacilityWeather = weather.FacilityWeather
