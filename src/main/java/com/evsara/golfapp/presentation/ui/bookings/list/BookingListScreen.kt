/*
 * Shows the booking list from the view model's booking list state and opens a booking through the
 * profile navigator when an entry is clicked, passing the clicked value as a string. A second,
 * separate alert state flow shows a warning dialog over the list only while it holds an alert
 * dialog state. Dismissing the dialog calls acknowledgeGeneralEvent on the view model.
 */
package com.evsara.golfapp.presentation.ui.bookings.list

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import bookinglist.BookingListState
import com.evsara.golfapp.presentation.ui.profile.commons.navigation.ProfileNavigator
import com.evsara.shared.presentation.ui.bookings.list.BookingListComposables
import com.evsara.shared.presentation.ui.bookings.list.BookingListProvider
import com.evsara.shared.presentation.ui.common.viewmodel.inject
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert

@Composable
fun BookingListScreen(
    navigator: ProfileNavigator,
    model: BookingListViewModel = hiltViewModel<BookingListViewModel>().inject(LocalLifecycleOwner.current),
) {
    val state = model.bookingListState.collectAsState()
    val alertState = model.state.collectAsState()

    BookingListComposables.BookingListContent(state = state.value, clickListener = {
        navigator.navigateToBooking(it.toString())
    })

    // Copying the value into a local allows the smart cast below, which the State getter would not
    // permit.
    val currentAlertState = alertState.value
    if (currentAlertState is AlertState.AlertDialogState) {
        warningAlert(alert = currentAlertState.alert, onDismiss = { model.acknowledgeGeneralEvent() })
    }
}

@Composable
@Preview
private fun BookingListContentPreview(
    @PreviewParameter(BookingListProvider::class) state: BookingListState
) {
    // The preview runs the same content once for each state from BookingListProvider, with clicks
    // ignored.
    BookingListComposables.BookingListContent(state = state, clickListener = {})
}
