/*
 * Builds an options dialog for a score entry with details and delete actions plus a cancel button,
 * where each button's click handler is exactly the matching callback the caller passed in.
 */
package com.evsara.shared.presentation.ui.scoring.list.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.views.dialogs.ActionDialog
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData

@Composable
fun DeleteScoreDialog(
    onDetailsClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The order of this list sets the order the options reach ActionDialog: details first, then
    // delete.
    val buttons = listOf(
        DialogButtonViewData(
            title = stringResource(
                R.string.ScoreList_DetailsOption
            ),
            onClick = onDetailsClick
        ),
        DialogButtonViewData(
            title = stringResource(
                R.string.ScoreList_DeleteOption
            ),
            onClick = onRemoveClick
        )
    )
    ActionDialog(
        title = stringResource(R.string.General_OptionsDialogTitle),
        buttons = buttons,
        cancel = DialogButtonViewData(
            title = stringResource(R.string.General_Cancel),
            onClick = onDismiss
        )
    )
}
