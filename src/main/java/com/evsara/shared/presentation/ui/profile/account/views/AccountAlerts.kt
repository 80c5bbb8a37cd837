/*
 * Two confirmation dialogs, one before signing out and one before deleting the account, built on
 * one private AlertDialog wrapper that takes string resource ids. Both therefore get the same
 * Cancel button and the same dismiss behaviour.
 */
package com.evsara.shared.presentation.ui.profile.account.views

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R

/**
 * Asks before signing out.
 */
@Composable
fun LogoutAlert(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // No message is passed here, so the logout dialog shows only its title and buttons.
    ConfirmationAlert(
        title = R.string.MyAccount_LogOutConfirmationTitle,
        message = null,
        confirmText = R.string.MyAccount_LogOutConfirmationPositiveBtn,
        onConfirm = onConfirm,
        onDismiss = onDismiss,
    )
}

/**
 * Asks before the account is deleted.
 */
@Composable
fun DeleteAccountAlert(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    ConfirmationAlert(
        title = R.string.MyAccount_DeleteConfirmationTitle,
        message = R.string.MyAccount_DeleteConfirmationDescription,
        confirmText = R.string.MyAccount_DeleteConfirmationPositiveBtn,
        onConfirm = onConfirm,
        onDismiss = onDismiss,
    )
}

/**
 * Shared by both alerts; onDismiss serves the Cancel button and also a back press or outside tap,
 * so a caller can't tell those apart.
 */
@Composable
private fun ConfirmationAlert(
    @StringRes title: Int,
    @StringRes message: Int?,
    @StringRes confirmText: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A null message gives AlertDialog a null text slot rather than an empty Text, so no body area
    // is laid out.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(title)) },
        text = message?.let { { Text(stringResource(it)) } },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(confirmText)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.General_Cancel)) }
        },
    )
}
