/*
 * Supplies two fixed tab states for Compose previews. Both share one two-day row and one sample
 * tee time, copied with new ids and times for each entry. The first state selects day 0 with
 * deals, tee times and a filter title; the second selects day 1 with the empty state and the
 * validation prompt.
 */
package com.evsara.golfapp.presentation.ui.vellevex.tab

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.evsara.shared.presentation.ui.common.views.date.DateItem
import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewData
import vellevex.state.VelleVexViewState

/** Preview states of the tee times tab: a day with deals and tee times, and an empty day. */
class VelleVexViewStatePreviewProvider : PreviewParameterProvider<VelleVexViewState> {
    /**
     * The timestamps are one day apart, 86,400,000 ms, as in the view model's day steps. The
     * labels are fixed text, not derived from the timestamps.
     */
    private val days = listOf(
        DateItem.Full(timestamp = 0L, month = "NOV", dayOfWeek = "Wed", day = "17"),
        DateItem.Full(timestamp = 86_400_000L, month = "NOV", dayOfWeek = "Thu", day = "18"),
    )
    private val item = MidaZoItemViewData(
        id = "100",
        time = "3:15 PM",
        courseName = "Red Course",
        price = "$36",
        playerSpots = "1-4 players",
        holeName = null,
        prices = emptyList(),
    )

    /**
     * The hasMoreDailyDeals flag is set directly here, so it is true with a single deal, unlike
     * the view model's limit of three.
     */
    override val values = sequenceOf(
        VelleVexViewState(
            days = days,
            selectedDayPosition = 0,
            velleVex = listOf(item, item.copy(id = "200", time = "4:25 PM")),
            dailyDeals = listOf(item.copy(id = "300", time = "7:05 AM")),
            emptyState = null,
            hasMoreDailyDeals = true,
            requiresValidation = false,
            selectedFilterName = "All",
        ),
        VelleVexViewState(
            days = days,
            selectedDayPosition = 1,
            velleVex = emptyList(),
            dailyDeals = emptyList(),
            emptyState = VelleVexViewState.Empty(isNextDayBtnVisible = true),
            hasMoreDailyDeals = false,
            requiresValidation = true,
            selectedFilterName = null,
        ),
    )
}
