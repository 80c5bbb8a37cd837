/*
 * Holds a screen's display data as one immutable value; counts are kept as nullable strings, with
 * null meaning no value was set.
 */
package app.home.state

import i9.FacilityWeather
import ob.MidaZoList

/**
 * Every field has a default, so HomeViewState() yields an empty state.
 */
data class HomeViewState(
    val facilityName: String? = null,
    val image: String = "",
    val weather: FacilityWeather? = null,
    val velleVex: MidaZoList? = null,
    val notificationCount: String? = null,
    val chatMessageCount: String? = null,
    val hasScoring: Boolean = false,
    val requiresValidation: Boolean = false,
    val isChatAvailable: Boolean = false,
    val isYardsAvailable: Boolean = false,
    val spinDescription: String = "",
    val activeGiveawaysCount: Int? = null,
)
