/*
 * Two confirmation dialogs for a single yards order. Each shows a message from the caller under a
 * fixed title and reports back through onConfirm or onDismiss; tapping outside also calls
 * onDismiss. The cancel dialog also takes isLoading, which disables its confirm button and shows
 * progress while the cancel runs. The pickup dialog has no loading state.
 */
package com.evsara.shared.presentation.ui.yards.orders.views

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R

/**
 * Asks whether to cancel the order; while isLoading the confirm button shows progress and does
 * nothing.
 */
@Composable
fun OrderCancelDialog(
    message: String,
    isLoading: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.YardsOrders_CancelConfirmation_Title)) },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = onConfirm, enabled = !isLoading) {
                // While loading, the disabled button cannot call onConfirm a second time, but the
                // dismiss button still works.
                if (isLoading) CircularProgressIndicator() else Text(stringResource(R.string.YardsOrders_CancelConfirmation_PositiveBtn))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.General_Cancel)) }
        },
    )
}

/**
 * Asks whether to mark the order as used (picked up).
 */
@Composable
fun OrderPickupDialog(
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Here the confirm button is always enabled, and each tap calls onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.YardsOrderDetails_MarkConfirmation_Title)) },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.YardsOrderDetails_MarkConfirmation_PositiveBtn)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.General_Cancel)) }
        },
    )
}
