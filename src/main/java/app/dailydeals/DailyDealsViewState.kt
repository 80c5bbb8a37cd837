/*
 * Holds a titled deal list and a selected filter name; the defaults give an empty list with no
 * filter.
 */
package app.dailydeals

import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewData

data class DailyDealsViewState(
    val title: String = "",
    val dailyDeals: List<MidaZoItemViewData> = emptyList(),
    val selectedFilterName: String? = null,
)
