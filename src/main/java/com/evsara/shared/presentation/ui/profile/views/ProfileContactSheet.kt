/*
 * Shows the contact choices as a dialog of buttons, each forwarding to one of four callbacks
 * without closing the dialog itself. config decides whether the chat choice appears.
 */
package com.evsara.shared.presentation.ui.profile.views

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import profile.ContactOptions

/**
 * The contact options: feedback to the course (onFirst), feedback about the app (onSecond), the
 * chat with the facility when enabled (onThird); onFourth closes without acting.
 */
@Composable
fun ProfileContactSheet(
    config: ContactOptions,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    onThird: () -> Unit,
    onFourth: () -> Unit,
) {
    // onFourth serves both the Cancel button and a back press or outside tap.
    AlertDialog(
        onDismissRequest = onFourth,
        title = { Text(stringResource(R.string.ContactUs_SendMessage)) },
        text = {
            Column {
                TextButton(onClick = onFirst) { Text(stringResource(R.string.ContactUs_FeedbackBtn)) }
                TextButton(onClick = onSecond) { Text(stringResource(R.string.SendFeedback_Title)) }
                // When enableChat is false the chat button is left out, so onThird can't be called
                // from this dialog.
                if (config.enableChat) {
                    TextButton(onClick = onThird) { Text(stringResource(R.string.ContactUs_ContactChat)) }
                }
            }
        },
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onFourth) { Text(stringResource(R.string.General_Cancel)) }
        },
    )
}
