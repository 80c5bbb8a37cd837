/*
 * Renders the notifications list from a view model and turns its one-shot events into a warning
 * alert, a decline-confirmation dialog or link navigation. Three flows are collected: the
 * notifications state feeds the list, the event flow drives both item loading and these overlays,
 * and a general alert state shows its own warning. Each overlay reports its dismissal or
 * completion back to the view model as an acknowledgement. A preview renders the same content with
 * sample states and no-op callbacks.
 */
package com.evsara.golfapp.presentation.ui.notifications

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.dialogs.CommonDialog
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.notifications.NotificationsContent
import com.evsara.shared.presentation.ui.notifications.NotificationsPreviewProvider
import com.evsara.shared.presentation.ui.notifications.models.NotificationEvent
import com.evsara.shared.presentation.ui.notifications.models.NotificationsState

@Composable
fun NotificationsScreen(
    commonNavigator: AppNavigator,
    model: NotificationsViewModel = run {
        // Hilt view model bound to the current lifecycle owner
        val lifecycleOwner = LocalLifecycleOwner.current
        // This lifecycle binding runs only when the default is used, so a view model passed in by
        // the caller is not bound here.
        hiltViewModel<NotificationsViewModel>().also { bindLifecycle(it, lifecycleOwner) }
    }
) {
    val state by model.getNotificationsState.collectAsState()
    val event by model.getEventFlow.collectAsState()
    val generalState by model.state.collectAsState()
    // Only a DismissNotification event yields a loading id. For example, a DismissNotification
    // with id 7 passes 7 to the list, while any other event, or none, passes null.
    NotificationsContent(
        state = state,
        loadingId = ((event as? NotificationEvent.DismissNotification)?.id),
        onClick = model::onNotificationClick,
        onBuddyAccept = model::onAcceptBuddyRequestClick,
        onBuddyDecline = model::onDeclineBuddyRequestClick,
        onActionClick = model::onActionClick
    )

    // Binding the delegated state to a local val lets each branch smart-cast it.
    when (val notificationEvent = event) {
        is NotificationEvent.ShowAlert -> {
            warningAlert(
                alert = notificationEvent.alert,
                onDismiss = { model.acknowledgeEvent() },
            )
        }

        is NotificationEvent.BuddyDeclineConfirm -> {
            // The button's loading flag comes from the event, so the dialog stays composed while
            // the event remains BuddyDeclineConfirm. A tap passes the item stored in the event to
            // declineBuddyRequest.
            CommonDialog(
                title = stringResource(R.string.BuddyList_DeclineConfirmation_Title),
                message = stringResource(R.string.BuddyList_DeclineConfirmation_Message),
                positiveButton = DialogButtonViewData(
                    title = stringResource(R.string.AddBuddy_DeclineBuddyBtn),
                    isLoading = notificationEvent.isLoading,
                    onClick = { model.declineBuddyRequest(notificationEvent.item) },
                ),
                onDismiss = model::acknowledgeEvent,
            )
        }

        is NotificationEvent.OpenLink -> {
            // Navigation runs once per event in an effect, and the event is acknowledged
            // immediately afterwards.
            LaunchedEffect(notificationEvent) {
                commonNavigator.openLink(notificationEvent.url)
                // The acknowledgement runs after openLink returns. The effect is keyed on the
                // event, so an unequal OpenLink event restarts it.
                model.acknowledgeEvent()
            }
        }

        else -> Unit
    }

    // This check is independent of the event, so a general warning can show alongside an event
    // overlay. Dismissing it calls acknowledgeGeneralEvent, not acknowledgeEvent.
    when (val alertState = generalState) {
        is AlertState.AlertDialogState -> {
            warningAlert(
                alert = alertState.alert,
                onDismiss = model::acknowledgeGeneralEvent,
            )
        }

        else -> Unit
    }
}

@Preview
@Composable
private fun NotificationsPreview(
    @PreviewParameter(NotificationsPreviewProvider::class) state: NotificationsState
) {
    // A null loadingId means no preview item shows as loading.
    NotificationsContent(
        state = state,
        loadingId = null,
        onClick = {},
        onBuddyAccept = {},
        onBuddyDecline = {},
        onActionClick = {}
    )
}
