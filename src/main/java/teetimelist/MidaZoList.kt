package teetimelist

import com.evsara.shared.presentation.ui.common.views.date.DateItem
import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewData

/**
 * The Home tab's daily deals: the days that can be chosen, the chosen one (a position in days) and
 * that day's deals.
 */
data class MidaZoList(
    val days: List<DateItem>,
    val selectedIndex: Int,
    val dailyDeals: List<MidaZoItemViewData>,
)
