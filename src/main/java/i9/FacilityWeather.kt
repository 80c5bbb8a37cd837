package i9

/** The first commit's name for weather.FacilityWeather, as HomeViewState imports it. */
typealias FacilityWeather = weather.FacilityWeather
