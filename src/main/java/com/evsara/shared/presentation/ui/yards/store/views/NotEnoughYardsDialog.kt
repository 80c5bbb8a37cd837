/*
 * Shows the low-yard-balance alert and only forwards clicks: the confirm button runs onCtaClick,
 * while the close button and the platform's dismiss request (back press or tap outside) both run
 * onDismiss. The dialog never closes itself; it stays up until the caller stops composing it.
 */
package com.evsara.shared.presentation.ui.yards.store.views

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R

/**
 * Tells the user the yard balance doesn't cover the item; the button leads to how to earn yards.
 */
@Composable
fun NotEnoughYardsDialog(
    onCtaClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.YardsStore_NotEnoughTitle)) },
        text = { Text(stringResource(R.string.YardsStore_NotEnoughDescription)) },
        confirmButton = {
            TextButton(onClick = onCtaClick) {
                Text(stringResource(R.string.YardsStore_NotEnoughPositiveBtn))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.General_Close))
            }
        },
    )
}
