package com.evsara.shared.presentation.ui.yards.reminder.views

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R

/**
 * Tells the user that reminders need notifications, which are off; stays until acknowledged.
 */
@Composable
fun ReminderView(onAcknowledge: () -> Unit) {
    AlertDialog(
        onDismissRequest = onAcknowledge,
        title = { Text(stringResource(R.string.YardsReminder_NotificationsDisabledTitle)) },
        text = { Text(stringResource(R.string.YardsReminder_NotificationsDisabledMessage)) },
        confirmButton = {
            TextButton(onClick = onAcknowledge) { Text(stringResource(R.string.General_Close)) }
        },
    )
}
