/*
 * Renders one TransactionMessage as a Material3 AlertDialog. showMessage draws the title, the
 * received or sent heading and the amount line. It hands the description and the note to
 * DetailLine, which draws a label and value pair or nothing at all. The dialog holds no visible
 * state of its own, so it stays up until the caller stops composing it after onDismiss.
 */
package com.evsara.shared.presentation.ui.brasavio.main.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import golfcashstate.TransactionMessage

/**
 * The details of a transaction in a dialog: received or sent, amount and date, its description
 * and the note sent with it (each only when not blank).
 */
@Composable
fun showMessage(message: TransactionMessage, onDismiss: () -> Unit) {
    // Back presses and taps outside the dialog reach onDismissRequest, and the OK button calls the
    // same onDismiss, so every way of closing the dialog goes through the caller.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.BrasaVio_TransactionDetails_Title)) },
        text = {
            Column {
                // The received flag picks the heading resource: true gives the received title and
                // false gives the sent title.
                Text(
                    text = stringResource(
                        if (message.received) R.string.BrasaVio_TransactionReceivedTitle
                        else R.string.BrasaVio_TransactionSentTitle
                    ),
                    style = MaterialTheme.sharedTypography.titleMedium,
                    color = MaterialTheme.appColors.textPrimary,
                )
                // The amount and the date are shown as given, joined by a middle dot, with no
                // formatting here.
                Text(text = "${message.amount} · ${message.date}", color = MaterialTheme.appColors.textSecondary)
                // The description always comes before the note, and each line is skipped on its
                // own when its value is blank.
                DetailLine(stringResource(R.string.BrasaVio_TransactionDetails_DescriptionLabel), message.description)
                DetailLine(stringResource(R.string.BrasaVio_TransactionDetails_NotesLabel), message.note)
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.General_OK)) }
        },
    )
}

@Composable
private fun DetailLine(label: String, value: String) {
    // A value that is empty or only whitespace draws nothing, not even its spacer or label, so a
    // missing note leaves no gap under the dialog text.
    if (value.isBlank()) return
    // The spacer is placed before the label, so each shown pair is set apart from whatever sits
    // above it.
    Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
    // The label uses the secondary text colour and the value uses the primary one, so the value
    // stands out.
    Text(text = label, style = MaterialTheme.sharedTypography.labelMedium, color = MaterialTheme.appColors.textSecondary)
    Text(text = value, style = MaterialTheme.sharedTypography.bodyMedium, color = MaterialTheme.appColors.textPrimary)
}
