/*
 * A confirmation dialog for cancelling several orders at once. The fixed description is followed
 * by one line per order, showing its number and title. While isLoading the confirm button is
 * disabled and shows a progress indicator. Both dismissing the dialog and tapping the cancel
 * button call onCancel.
 */
package com.evsara.shared.presentation.ui.yards.orders.views

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.yards.orders.models.OrderItem

/**
 * Asks to confirm cancelling the listed orders; onAction cancels (showing progress while
 * isLoading), onCancel keeps them.
 */
@Composable
fun OrdersViews(
    items: List<OrderItem>,
    isLoading: Boolean,
    onAction: () -> Unit,
    onCancel: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(stringResource(R.string.YardsOrders_CancelConfirmation_Title)) },
        text = {
            Column {
                Text(stringResource(R.string.YardsOrders_CancelConfirmation_Description))
                // Each line is the number, a space and the title; an empty list shows only the
                // description.
                items.forEach { Text("${it.number} ${it.title}") }
            }
        },
        confirmButton = {
            TextButton(onClick = onAction, enabled = !isLoading) {
                if (isLoading) CircularProgressIndicator() else Text(stringResource(R.string.YardsOrders_CancelConfirmation_PositiveBtn))
            }
        },
        dismissButton = {
            TextButton(onClick = onCancel) { Text(stringResource(R.string.General_Cancel)) }
        },
    )
}
