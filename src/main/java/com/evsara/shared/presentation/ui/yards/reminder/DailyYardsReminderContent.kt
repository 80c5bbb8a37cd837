/*
 * Draws the daily yards reminder dialog, whose state is split between the caller and the dialog.
 * isChecked is a MutableState owned by the caller and toggled directly by the row. The time lives
 * in a picker state that is remembered only while the switch is on. Two effects keep the picker in
 * step with the caller: one copies reminderTime in whenever it changes, and the other reports each
 * picked hour and minute through onTimeChanged. Save only calls onSetCompleted, so storing the
 * reminder is left to the caller.
 */
package com.evsara.shared.presentation.ui.yards.reminder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.window.Dialog
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import reminderui.ReminderTimeUiState

/**
 * The daily yards reminder dialog: a switch, the time (while switched on) and save. The time picked
 * goes to onTimeChanged as hour (0-23) and minute.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun dailyYardsReminderContent(
    reminderTime: ReminderTimeUiState,
    isChecked: MutableState<Boolean>,
    onSetReminder: (Boolean) -> Unit,
    onTimeChanged: (Int, Int) -> Unit,
    onSetCompleted: () -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.large, color = MaterialTheme.appColors.surface) {
            Column(modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding, vertical = MaterialTheme.sharedSpacing.verticalPadding)) {
                AppText(
                    text = stringResource(R.string.YardsClaimed_DailyReminder_Title),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.sharedTypography.title,
                )
                Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
                // The whole row is the toggle, with the Switch role. The Switch has a null
                // onCheckedChange, so it only shows the value and a tap is handled once, by the
                // row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .toggleable(value = isChecked.value, role = Role.Switch) {
                            // The shared state is written before onSetReminder runs, so the time
                            // section shows or hides without waiting on the caller.
                            isChecked.value = it
                            onSetReminder(it)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppText(
                        text = stringResource(R.string.YardsClaimed_DailyReminder_EnableLabel),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.appColors.textPrimary,
                        style = MaterialTheme.sharedTypography.body,
                    )
                    Switch(checked = isChecked.value, onCheckedChange = null)
                }
                if (isChecked.value) {
                    // The picker state is remembered inside the if block. Switching off drops it,
                    // and switching on again starts it from the current reminderTime.
                    val timeState = rememberTimePickerState(reminderTime.hour, reminderTime.minute)
                    // The stored time arrives after the dialog opens; a picked one goes back to the caller.
                    LaunchedEffect(reminderTime.hour, reminderTime.minute) {
                        // For example, if reminderTime changes from 9:00 to 7:30 after the dialog
                        // opens, the key change moves the picker to 7:30.
                        timeState.hour = reminderTime.hour
                        timeState.minute = reminderTime.minute
                    }
                    // This effect also fires on first composition and after the copy above.
                    // onTimeChanged therefore receives the caller's own time as well as each edit,
                    // with the hour from 0 to 23.
                    LaunchedEffect(timeState.hour, timeState.minute) {
                        onTimeChanged(timeState.hour, timeState.minute)
                    }
                    Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
                    TimeInput(state = timeState)
                    // The label uses the caller's formattedTime, not the picker's value, so it
                    // changes only after the caller updates reminderTime.
                    AppText(
                        text = stringResource(R.string.YardsClaimed_DailyReminderBtn, reminderTime.formattedTime),
                        color = MaterialTheme.appColors.textSecondary,
                        style = MaterialTheme.sharedTypography.body,
                    )
                }
                Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.large))
                // Save passes neither the switch value nor the time; the caller already has both
                // from onSetReminder and onTimeChanged.
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onSetCompleted,
                    text = stringResource(R.string.General_Save),
                )
            }
        }
    }
}
