package com.evsara.golfapp.presentation.ui.vellevex.dailydeals

import androidx.compose.foundation.lazy.LazyListScope
import app.dailydeals.DailyDealsViewState
import com.evsara.shared.presentation.ui.vellevex.common.views.SectionTitle
import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewData
import com.evsara.shared.presentation.ui.vellevex.list.views.midaZoItems

/** The daily deals list: the selected course filter as its title (a click changes it), then the deals. */
internal fun LazyListScope.dailyDealsItems(
    state: DailyDealsViewState,
    onFilterClick: () -> Unit,
    onBookMidaZoClick: (MidaZoItemViewData) -> Unit,
) {
    state.selectedFilterName?.let { name ->
        item { SectionTitle(text = name, onClick = onFilterClick) }
    }
    midaZoItems(state.dailyDeals, onBookMidaZoClick)
}
