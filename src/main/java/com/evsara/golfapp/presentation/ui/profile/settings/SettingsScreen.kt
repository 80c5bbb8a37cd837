/*
 * Renders the settings page from three view-model flows and overlays dialogs based on their
 * current values. The reminder time feeds settingsContent, and its click callback asks the model
 * to open the reminder. While the reminder event flow holds Sentinel.Absent.instance,
 * dailyYardsReminderScreen is drawn on top until its dismissal callback makes the model reset that
 * flow. When the shared state flow holds an AlertState.AlertDialogState, a warning alert is shown
 * and acknowledged through the model.
 */
package com.evsara.golfapp.presentation.ui.profile.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import reminders.ReminderTime
import app.commons.sentinel.Sentinel
import com.evsara.golfapp.presentation.ui.yards.reminder.dailyYardsReminderScreen
import alert.AlertState
import com.evsara.shared.presentation.ui.common.viewmodel.bindToLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.getState
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.profile.settings.settingsContent
import app.analytics.events.EventProperty.StoreItemProperties.DailyReminderLocation.DailyReminderSource

/**
 * Uses a ReminderTime holding null and a no-op click handler, so no view model is needed.
 */
@Preview
@Composable
private fun settingsPreview(){
    settingsContent(reminderTime = ReminderTime(null)) {}
}

@Composable
fun settingsScreen(
    model : SettingsViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        // The injected view model is bound to the current lifecycle owner
        hiltViewModel<SettingsViewModel>().also { it.bindToLifecycle(lifecycleOwner) }
    }
) {

    // Each collected flow recomposes this screen whenever the model emits a new value.
    val reminderTime by model.getReminderTime().collectAsState()
    val reminderEvents by model.getReminderEvents().collectAsState()
    val stateEvents by model.getState().collectAsState()

    settingsContent(reminderTime, model::onYardsReminderClick)

    // The reminder screen stays composed for as long as the flow keeps this sentinel.
    if (reminderEvents == Sentinel.Absent.instance){
        dailyYardsReminderScreen(source = DailyReminderSource.SETTINGS, onDismissed = model::onYardsReminderDismissed)
    }

    if (stateEvents is AlertState.AlertDialogState){
        // The explicit cast is required because a delegated property cannot be smart cast after
        // the is check.
        warningAlert(alert = (stateEvents as AlertState.AlertDialogState).alert){
            model.acknowledgeGeneralEvent()
        }
    }
}
