/*
 * Shows the daily reminder screen: it renders the shared reminder content, wires its callbacks to
 * a view model, and reacts to the one-shot UI events and alerts that the view model exposes. It
 * reports where the screen was opened from once, and keeps the checkbox state locally. It collects
 * three state streams from the view model and passes each handled event back through an
 * acknowledge call. A confirmation event also closes the screen through onDismiss. A preview
 * renders the same content with fixed values and no-op callbacks.
 */
package com.evsara.golfapp.presentation.ui.yards.reminder

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.events.EventProperty.StoreItemProperties.DailyReminderLocation.DailyReminderSource
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.yards.reminder.dailyYardsReminderContent
import com.evsara.shared.presentation.ui.yards.reminder.views.ReminderAcknowledgement
import reminderui.ReminderTimeUiState
import reminderui.ReminderUiEvent

@Composable
internal fun DailyYardsReminderScreen(
    // Injected and bound to the current lifecycle only when no model is passed
    model: DailyYardsReminderViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<DailyYardsReminderViewModel>().apply {
            bindLifecycle(
                lifecycleOwner = lifecycleOwner,
            )
        }
    },
    openedFrom: DailyReminderSource,
    onDismiss: () -> Unit,
) {
    val viewModel = model

    // Keyed on Unit, so onScreenOpened runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenOpened(openedFrom)
    }

    // Local DailyReminder State
    val isChecked = remember {
        // Starts checked. The content receives the MutableState itself, so it can read and change
        // the checkbox directly.
        mutableStateOf(true)
    }

    // Collect on ViewModel States
    val reminderTime by viewModel.reminderTimeState.collectAsState()
    val dialog by viewModel.uiEvent.collectAsState()
    val alertState by viewModel.state.collectAsState()

    dailyYardsReminderContent(
        reminderTime = reminderTime,
        isChecked = isChecked,
        onSetReminder = viewModel::onSetCheckedChange,
        onTimeChanged = viewModel::onTimeChange,
        onSetCompleted = viewModel::onSetReminderCompleted,
        onDismiss = onDismiss
    )

    when (dialog) {
        // The local checkbox is unticked before the event is acknowledged, so the box stays off
        // while this screen remains composed.
        ReminderUiEvent.Dismiss -> {
            isChecked.value = false
            viewModel.acknowledgeEvent()
        }

        // The acknowledgement view stays composed on every recomposition for as long as the event
        // is still ShowConfirmation.
        ReminderUiEvent.ShowConfirmation -> {
            ReminderAcknowledgement(
                onEvent = {
                    // Acknowledged, the reminder is done: the screen closes and its opener reads
                    // the time saved.
                    viewModel.acknowledgeEvent()
                    onDismiss()
                },
            )
        }

        else -> Unit
    }

    // The value comes from a delegated property, which cannot be smart-cast, so the alert is read
    // through an explicit cast. Only dialog-type alert states show a warning.
    if (alertState is AlertState.AlertDialogState) {
        warningAlert(
            alert = (alertState as AlertState.AlertDialogState).alert,
            onDismiss = viewModel::acknowledgeGeneralEvent,
        )
    }
}

/** The form the settings and the weekly streak open it by. */
@Composable
internal fun dailyYardsReminderScreen(source: DailyReminderSource, onDismissed: () -> Unit) =
    DailyYardsReminderScreen(openedFrom = source, onDismiss = onDismissed)

@Composable
@Preview
@Suppress("detekt:UnusedPrivateMember")
private fun DailyReminderPreview() {
    // Fixed sample values let the preview render without a view model or Hilt injection.
    val reminderTime = ReminderTimeUiState(9, 41, true, "9:41 AM")
    val isChecked = remember {
        mutableStateOf(true)
    }

    dailyYardsReminderContent(
        reminderTime = reminderTime,
        isChecked = isChecked,
        onSetReminder = {},
        onTimeChanged = { _, _ -> },
        onSetCompleted = {},
        onDismiss = {},
    )
}
