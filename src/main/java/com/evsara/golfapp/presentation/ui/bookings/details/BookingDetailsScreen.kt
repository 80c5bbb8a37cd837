/*
 * Shows a booking's details and turns the view model's pending event into a dialog, share sheet,
 * navigation or alert. Three flows are collected: uiState feeds the screen, events holds the
 * current one-shot action, and state holds a general warning alert. Cancelling runs in steps:
 * Dismiss asks for confirmation, Yes calls cancelBooking, Retry shows the cancel spinner, and
 * CancelSuccess shows an alert and goes back. Each branch that acts at once calls acknowledgeEvent
 * after acting, so a recomposition with the same event value does not repeat the action.
 */
package com.evsara.golfapp.presentation.ui.bookings.details

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.state.AlertAction
import app.ui.state.BookingContent
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.bookings.details.BookingDetailsProvider
import com.evsara.shared.presentation.ui.bookings.details.BookingDetailsScreen
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.utils.shareText
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.dialogs.CommonDialog
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData
import bottomnav.BottomNavTab

@Composable
fun bookingDetailsScreen(
    commonNavigator: AppNavigator,
    // The injected view model is bound to the current lifecycle owner
    model: BookingDetailsViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<BookingDetailsViewModel>().also { it.observeLifecycle(lifecycleOwner) }
    },
) {
    val data = model.uiState.collectAsState().value
    val events = model.events.collectAsState().value
    val alertState = model.state.collectAsState().value
    val context = LocalContext.current
    // activity is null when the found ComponentActivity is not an AlertActivity; CancelSuccess
    // then skips the alert but still navigates back.
    val componentActivity = findComponentActivity(context)
    val activity = componentActivity as? AlertActivity

    BookingDetailsScreen(
        viewState = data,
        isCancelLoading = events is AlertAction.Retry,
        onContactClick = model::onSendMessageClick,
        onTermsClick = {
            model.onTermsClick()
        },
        onShareClick = {
            model.onShareClick()
        },
        onCancelClick = {
            model.onCancelClick()
        },
    )

    when (events) {
        is AlertAction.OpenTerms -> {
            // Both buttons only acknowledge the event, so OK and Cancel behave the same way here.
            CommonDialog(
                title = stringResource(R.string.BookingDetails_CancellationPolicyTitle),
                message = events.terms,
                positiveButton = DialogButtonViewData(
                    title = stringResource(R.string.General_OK),
                    onClick = { model.acknowledgeEvent() },
                ),
                negativeButton = DialogButtonViewData(
                    title = stringResource(R.string.General_Cancel),
                    onClick = { model.acknowledgeEvent() },
                )
            )
        }

        is AlertAction.Share -> {
            // The share sheet opens during composition, so acknowledgeEvent must follow it to stop
            // a second share on recomposition.
            context.shareText(
                text = events.description,
                title = stringResource(R.string.BookingDetails_ShareBtn)
            )
            model.acknowledgeEvent()
        }

        is AlertAction.Dismiss -> {
            // Only Yes starts the cancellation; No just acknowledges the event and closes the
            // dialog.
            CommonDialog(
                title = stringResource(R.string.BookingDetails_CancelBookingConfirmationTitle),
                message = stringResource(R.string.BookingDetails_CancelBookingConfirmationDescription),
                positiveButton = DialogButtonViewData(
                    title = stringResource(R.string.General_Yes),
                    onClick = { model.cancelBooking() },
                ),
                negativeButton = DialogButtonViewData(
                    title = stringResource(R.string.General_No),
                    onClick = { model.acknowledgeEvent() },
                )
            )
        }

        is AlertAction.CancelSuccess -> {
            // The alert is shown before the back press, then the event is acknowledged.
            activity?.showAlert(events.alertUI)
            componentActivity?.onBackPressedDispatcher?.onBackPressed()
            model.acknowledgeEvent()
        }

        is AlertAction.ToChat -> {
            // The event's channelId is passed to openLink as it stands.
            commonNavigator.openLink(events.channelId)
            model.acknowledgeEvent()
        }

        // ContactSupport is matched by equality, with no is, so it is a single object and not a
        // class with data.
        AlertAction.ContactSupport -> {
            // Contacting support switches to the COURSE bottom tab.
            commonNavigator.navigateToDetail(BottomNavTab.COURSE)
            model.acknowledgeEvent()
        }

        else -> Unit
    }
    // The general alert comes from a separate flow and is cleared with acknowledgeGeneralEvent, so
    // it can appear at the same time as any event dialog.
    if (alertState is AlertState.AlertDialogState) {
        warningAlert(
            alert = alertState.alert,
            onDismiss = { model.acknowledgeGeneralEvent() },
        )
    }
}

@Preview
@Composable
private fun bookingDetailsPreview(@PreviewParameter(BookingDetailsProvider::class) content: BookingContent) {
    // The preview passes no-op callbacks and isCancelLoading false, using each booking that
    // BookingDetailsProvider supplies.
    BookingDetailsScreen(
        viewState = content,
        isCancelLoading = false,
        onContactClick = {},
        onTermsClick = {},
        onShareClick = {},
        onCancelClick = {}
    )
}
