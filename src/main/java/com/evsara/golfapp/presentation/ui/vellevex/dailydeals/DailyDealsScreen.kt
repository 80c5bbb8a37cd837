/*
 * Shows the daily deals list and routes user actions through the view model. The public screen
 * collects UI state, one-shot events and alert state from the view model, draws the list through
 * the private layout, then reacts to the current event: it navigates to checkout, shows a price
 * picker or shows a filter sheet. Events are dismissed through acknowledgeEvent, while the alert
 * is dismissed through acknowledgeGeneralEvent. A preview draws the layout with fixed sample
 * deals.
 */
package com.evsara.golfapp.presentation.ui.vellevex.dailydeals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.dailydeals.DailyDealsViewState
import app.dailydeals.MidaZoAction
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.vellevex.commons.navigation.MidaZoNavigator
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.screens.FilterScreen
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.vellevex.common.views.SelectPriceScreen
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewData
import alert.AlertState

/**
 * Stateless layout that takes everything from its arguments, so the preview can render it without
 * a view model.
 */
@Composable
private fun DailyDealsLayout(
    state: DailyDealsViewState,
    onBookMidaZoClick: (MidaZoItemViewData) -> Unit,
    onFilterClick: () -> Unit
) {
    // The content padding from the toolbar screen is added to the top and bottom, so the list
    // starts below the toolbar. The top also gets an extra horizontalPadding gap.
    ScrollableToolbarScreen(
        title = state.title) { contentPadding ->
        val modifier = Modifier.padding(
            start = MaterialTheme.getSharedSpacing().screenPadding,
            top = contentPadding.calculateTopPadding() + MaterialTheme.sharedSpacing.horizontalPadding,
            end = MaterialTheme.getSharedSpacing().screenEndPadding,
            bottom = contentPadding.calculateBottomPadding()
        )
        Column(modifier = modifier) {
            // Rows are separated by the shared itemSpacing value instead of per-item padding.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(
                    space = MaterialTheme.getSharedSpacing().itemSpacing
                )
            ) {
                // Gets the whole state and both callbacks, so filter and booking clicks from the
                // rows reach the caller unchanged.
                dailyDealsItems(state, onFilterClick, onBookMidaZoClick)
            }
        }
    }
}

@Preview
@Composable
private fun DailyDealsPreview() {
    // The second sample deal has a null holeName and a price range, which shows how the layout
    // handles a row without a hole name. Both samples have empty prices lists.
    DailyDealsLayout(
        state = DailyDealsViewState(
            title = "Daily Deals \u2022 Nov 17",
            dailyDeals = listOf(
                MidaZoItemViewData(
                    id = "100",
                    time = "3:15 PM",
                    courseName = "Red Course",
                    price = "$36",
                    playerSpots = "1 to 3 players",
                    holeName = "25",
                    prices = emptyList()
                ),
                MidaZoItemViewData(
                    id = "200",
                    time = "4:25 PM",
                    courseName = "Green Course",
                    price = "$36 - $40",
                    playerSpots = "1 to 4 players",
                    holeName = null,
                    prices = emptyList()
                )
            ),
            selectedFilterName = "All"
        ),
        onBookMidaZoClick = {},
        onFilterClick = {}
    )
}

@Composable
fun DailyDealsScreen(
    navigator: MidaZoNavigator,
    model: DailyDealsViewModel? = null
) {
    // Without a given model, obtain one from Hilt and bind it to the current lifecycle
    val viewModel =
        model ?: hiltViewModel<DailyDealsViewModel>().also {
            it.bindLifecycle(LocalLifecycleOwner.current)
        }
    // Each of the three flows is collected separately, so a change in any one of them recomposes
    // this screen.
    val state by viewModel.observeUiState().collectAsState()
    val event by viewModel.observeEvents().collectAsState()
    val alertState by viewModel.state.collectAsState()

    DailyDealsLayout(
        state,
        onBookMidaZoClick = { viewModel.onBookMidaZoClick(it) },
        onFilterClick = { viewModel.onFilterClick() })

    // Only one event branch runs per composition, checked in the order booking, price selection,
    // filter.
    if (event is MidaZoAction.BookMidaZo) {
        val bookMidaZoEvent = event as MidaZoAction.BookMidaZo
        // Checkout gets the deal id, the chosen price id and price, and a TEE_TIMES access source.
        navigator.navigateToCheckout(
            bookMidaZoEvent.id,
            bookMidaZoEvent.priceId,
            bookMidaZoEvent.price,
            NavRoutes.Screens.Destination.AccessSource.TEE_TIMES
        )
        // Called right after navigation so the view model can clear the booking event.
        viewModel.acknowledgeEvent()
    } else if (event is MidaZoAction.SelectPrice) {
        val selectPriceEvent = event as MidaZoAction.SelectPrice
        // The picker stays composed while the event remains SelectPrice. Choosing a price is
        // passed to onPriceSelected, and dismissing acknowledges the event.
        SelectPriceScreen(
            prices = selectPriceEvent.prices,
            onPriceSelected = { viewModel.onPriceSelected(it) },
            onDismiss = { viewModel.acknowledgeEvent() }
        )
    } else if (event is MidaZoAction.Filters) {
        val filterEvent = event as MidaZoAction.Filters
        // The filter sheet opens with the event's values and its selectedPosition preselected.
        // Choosing an entry is passed to onFilterSelected.
        FilterScreen(
            title = stringResource(R.string.CourseFilter_Title),
            values = filterEvent.values,
            selectedPosition = filterEvent.selectedPosition,
            onFilterSelected = {
                viewModel.onFilterSelected(it)
            },
            onDismiss = { viewModel.acknowledgeEvent() })
    }

    // Checked independently of the event, so a warning alert can appear on top of the price picker
    // or filter sheet.
    if (alertState is AlertState.AlertDialogState) {
        val alertDialogState = alertState as AlertState.AlertDialogState
        warningAlert(
            alert = alertDialogState.alert,
            onDismiss = { viewModel.acknowledgeGeneralEvent() })
    }
}
