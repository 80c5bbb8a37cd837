package com.evsara.golfapp.presentation.ui.bookings.details

import alertstate.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.state.AlertAction
import app.ui.state.BookingContent
import com.evsara.golfapp.presentation.commons.ui.dialogs.ConfirmationDialog
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.bookings.details.BookingDetailsProvider
import com.evsara.shared.presentation.ui.bookings.details.BookingDetailsScreen
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.utils.shareText
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData
import navtabs.BottomNavTab
import t0.c_2
import t0.g_2

@Composable
fun bookingDetailsScreen(
    commonNavigator: AppNavigator,
    // The injected view model is bound to the current lifecycle owner
    model: BookingDetailsViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Only the default model is bound here. A model passed in by the caller is not bound by
        // this function.
        hiltViewModel<BookingDetailsViewModel>().also { it.observeLifecycle(lifecycleOwner) }
    },
) {
    val data = model.uiState.collectAsState().value
    val events = model.events.collectAsState().value
    val alertState = model.state.collectAsState().value
    val context = LocalContext.current
    val componentActivity = findComponentActivity(context)
    // Null when the host is not an AlertActivity, and the cancel-success alert is then skipped.
    val activity = componentActivity as? AlertActivity

    // Retry has no branch below. It only switches on the inline error in the event container.
    BookingDetailsScreen(
        booking = data,
        showErrorInEventContainer = events is AlertAction.Retry,
        onMessageClicked = model::onSendMessageClick,
        onTermsClicked = {
            model.onTermsClick()
        },
        onShareClicked = {
            model.onShareClick()
        },
        onCancelClicked = {
            model.onCancelClick()
        },
    )

    when (events) {
        is AlertAction.OpenTerms -> {
            // Both buttons just acknowledge the event, and the terms dialog triggers nothing else.
            ConfirmationDialog(
                title = stringResource(R.string.BookingDetails_CancellationPolicyTitle),
                messageText = events.terms,
                confirmActionInfo = DialogButtonViewData(
                    buttonText = stringResource(R.string.General_OK),
                    onClick = { model.acknowledgeEvent() },
                ),
                dismissActionInfo = DialogButtonViewData(
                    buttonText = stringResource(R.string.General_Cancel),
                    onClick = { model.acknowledgeEvent() },
                )
            )
        }

        is AlertAction.Share -> {
            shareText(
                context = context,
                body = events.description,
                chooserTitle = stringResource(R.string.BookingDetails_ShareBtn)
            )
            // While events stays Share, each recomposition runs this branch and shares again, so
            // it is acknowledged in the same pass.
            model.acknowledgeEvent()
        }

        is AlertAction.Dismiss -> {
            // Yes cancels without acknowledging, so this dialog stays up while events remains
            // Dismiss.
            ConfirmationDialog(
                title = stringResource(R.string.BookingDetails_CancelBookingConfirmationTitle),
                messageText = stringResource(R.string.BookingDetails_CancelBookingConfirmationDescription),
                confirmActionInfo = DialogButtonViewData(
                    buttonText = stringResource(R.string.General_Yes),
                    onClick = { model.cancelBooking() },
                ),
                dismissActionInfo = DialogButtonViewData(
                    buttonText = stringResource(R.string.General_No),
                    onClick = { model.acknowledgeEvent() },
                )
            )
        }

        is AlertAction.CancelSuccess -> {
            activity?.showAlert(events.alertUI)
            // The alert goes through the hosting activity before this screen is popped. Both safe
            // calls do nothing when the context is not a matching activity.
            componentActivity?.onBackPressedDispatcher?.onBackPressed()
            model.acknowledgeEvent()
        }

        is AlertAction.ToChat -> {
            commonNavigator.openLink(events.channelId)
            model.acknowledgeEvent()
        }

        AlertAction.ContactSupport -> {
            commonNavigator.navigateToDetail(BottomNavTab.COURSE)
            model.acknowledgeEvent()
        }

        else -> Unit
    }
    // This alert comes from a separate state, so it can appear together with an event dialog. Its
    // button calls acknowledgeGeneralEvent instead.
    if (alertState is AlertState.AlertDialogState) {
        warningAlert(
            title = alertState.message,
            onActionButtonClicked = { model.acknowledgeGeneralEvent() },
        )
    }
}

@c_2
@Composable
private fun bookingDetailsPreview(@g_2(provider = BookingDetailsProvider::class) content: BookingContent) {
    BookingDetailsScreen(
        booking = content,
        showErrorInEventContainer = false,
        onMessageClicked = {},
        onTermsClicked = {},
        onShareClicked = {},
        onCancelClicked = {}
    )
}
