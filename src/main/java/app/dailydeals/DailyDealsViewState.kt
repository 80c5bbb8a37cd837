package app.dailydeals

import app.dailydeals.model.DailyDeal

/**
 * All fields default, so DailyDealsViewState() gives an empty starting state.
 */
data class DailyDealsViewState(
    val title: String = "",
    val dailyDeals: List<DailyDeal> = emptyList(),
    val selectedFilterName: String? = null,
)
