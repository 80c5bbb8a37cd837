/*
 * Shows a confirmation dialog for removing a buddy by filling the shared CommonDialog with text
 * resources and two buttons that pass their clicks back to the caller.
 */
package com.evsara.shared.presentation.ui.buddies.common.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.views.dialogs.CommonDialog
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData

@Composable
fun RemoveBuddyDialog(
    name: String,
    isLoading: Boolean,
    onRemoveClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The title resource takes the name as a format argument. Only the confirm button receives
    // isLoading, so the cancel button is built without a loading flag.
    CommonDialog(
        title = stringResource(R.string.BuddyList_RemoveConfirmation_Title, name),
        message = stringResource(R.string.BuddyList_RemoveConfirmation_Message),
        positiveButton = DialogButtonViewData(
            title = stringResource(R.string.BuddyList_RemoveConfirmation_PositiveBtn),
            isLoading = isLoading,
            onClick = onRemoveClick
        ),
        negativeButton = DialogButtonViewData(
            title = stringResource(R.string.General_Cancel),
            onClick = onDismiss
        )
    )
}
