package vellevex.state

import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewData
import com.evsara.shared.presentation.ui.common.views.date.DateItem

/**
 * Tee times and daily deals share the MidaZoItemViewData type; selectedDayPosition is a position in days.
 */
data class VelleVexViewState(
    val days: List<DateItem>,
    val selectedDayPosition: Int,
    val velleVex: List<MidaZoItemViewData>,
    val dailyDeals: List<MidaZoItemViewData>,
    val emptyState: Empty?,
    val hasMoreDailyDeals: Boolean,
    val requiresValidation: Boolean,
    val selectedFilterName: String?,
) {
    data class Empty(
        val isNextDayBtnVisible: Boolean,
    )
}
