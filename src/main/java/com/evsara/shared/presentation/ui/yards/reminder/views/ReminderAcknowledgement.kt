package com.evsara.shared.presentation.ui.yards.reminder.views

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R

/**
 * Tells the user that the daily reminder is set; stays until acknowledged.
 */
@Composable
fun ReminderAcknowledgement(onEvent: () -> Unit) {
    AlertDialog(
        onDismissRequest = onEvent,
        title = { Text(stringResource(R.string.YardsClaimed_DailyReminder_Title)) },
        confirmButton = {
            TextButton(onClick = onEvent) { Text(stringResource(R.string.General_Done)) }
        },
    )
}
