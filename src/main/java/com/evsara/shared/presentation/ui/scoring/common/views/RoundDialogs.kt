/*
 * Two confirmations for ending a round, one for discarding its scores and one for deleting it,
 * share a private dialog that takes strings already resolved. While isLoading is true that dialog
 * disables both buttons and ignores dismissal. The caller must clear the flag or stop showing the
 * dialog once the action has finished.
 */
package com.evsara.shared.presentation.ui.scoring.common.views

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors

/** Asks before a round's scores are thrown away; the confirm button shows progress while loading. */
@Composable
fun DiscardDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    isLoading: Boolean,
) {
    ConfirmationDialog(
        title = stringResource(R.string.Scoring_EndRound_DiscardConfirmationTitle),
        description = stringResource(R.string.Scoring_EndRound_DiscardConfirmationDescription),
        confirmText = stringResource(R.string.Scoring_EndRound_DiscardConfirmationPositiveBtn),
        isLoading = isLoading,
        onConfirm = onConfirm,
        onDismiss = onDismiss,
    )
}

/** Asks before a round is deleted; the confirm button shows progress while loading. */
@Composable
fun DeleteRoundDialog(
    onConfirmClick: () -> Unit,
    onDeleteCanceled: () -> Unit,
    isLoading: Boolean,
) {
    // The parameter names differ from DiscardDialog's: onConfirmClick and onDeleteCanceled map
    // onto the shared onConfirm and onDismiss.
    ConfirmationDialog(
        title = stringResource(R.string.Scoring_EndRound_DeleteConfirmationTitle),
        description = stringResource(R.string.Scoring_EndRound_DeleteConfirmationDescription),
        confirmText = stringResource(R.string.Scoring_EndRound_DeleteConfirmationPositiveBtn),
        isLoading = isLoading,
        onConfirm = onConfirmClick,
        onDismiss = onDeleteCanceled,
    )
}

@Composable
private fun ConfirmationDialog(
    title: String,
    description: String,
    confirmText: String,
    isLoading: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A back press or outside tap does nothing while loading, which matches the disabled Cancel
    // button.
    AlertDialog(
        onDismissRequest = { if (!isLoading) onDismiss() },
        title = { Text(text = title) },
        text = { Text(text = description) },
        confirmButton = {
            TextButton(onClick = onConfirm, enabled = !isLoading) {
                // The confirm label is drawn in the theme's error colour; while loading, a spinner
                // at its default size takes its place.
                if (isLoading) CircularProgressIndicator() else Text(text = confirmText, color = MaterialTheme.appColors.error)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !isLoading) {
                // Only Cancel reads its own string resource here, while every other text is passed
                // in by the callers.
                Text(text = stringResource(R.string.General_Cancel))
            }
        },
    )
}
