/*
 * Confirms removing the profile picture, with the caller driving isLoading; while it is true the
 * dialog can be neither closed nor confirmed again.
 */
package com.evsara.shared.presentation.ui.profile.edit.views

import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R

/**
 * Asks before the profile picture is removed; while isLoading the removal runs and the buttons
 * are disabled.
 */
@Composable
fun RemovePictureDialog(
    isLoading: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A back press or outside tap is ignored while isLoading, so the dialog stays until the caller
    // clears the flag; both buttons are disabled by the same check.
    AlertDialog(
        onDismissRequest = { if (!isLoading) onDismiss() },
        title = { Text(stringResource(R.string.PersonalDetails_PictureRemoveConfirmationTitle)) },
        text = { Text(stringResource(R.string.PersonalDetails_PictureRemoveConfirmationDescription)) },
        confirmButton = {
            TextButton(onClick = onConfirm, enabled = !isLoading) {
                if (isLoading) {
                    // While loading, a 16dp spinner with a thin stroke takes the place of the
                    // confirm label inside the disabled button.
                    CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                } else {
                    Text(stringResource(R.string.PersonalDetails_PictureRemoveBtn))
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !isLoading) {
                Text(stringResource(R.string.General_Cancel))
            }
        },
    )
}
