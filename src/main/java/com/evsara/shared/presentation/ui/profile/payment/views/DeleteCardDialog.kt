/*
 * Asks a yes/no question before the stored card is deleted; the dialog only reports the answer,
 * and whoever supplies deleteCard does the deletion.
 */
package com.evsara.shared.presentation.ui.profile.payment.views

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R

/** Asks before the stored card is deleted. */
@Composable
fun DeleteCardDialog(deleteCard: () -> Unit, onDismissRequest: () -> Unit) {
    // No works the same as dismissing, since the No button, a back press and an outside tap all
    // call onDismissRequest. The dialog has no loading state, so each tap on Yes calls deleteCard
    // again.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(R.string.PaymentMethods_DeleteConfirmationTitle)) },
        text = { Text(stringResource(R.string.PaymentMethods_DeleteConfirmationDescription)) },
        confirmButton = { TextButton(onClick = deleteCard) { Text(stringResource(R.string.General_Yes)) } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.General_No)) } },
    )
}
