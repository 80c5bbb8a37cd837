package com.evsara.shared.presentation.ui.buddies.common.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.dialogs.CommonDialog
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData

/** A message about a buddy action (title and text of state) with a single OK that dismisses it. */
@Composable
fun BuddyMessageDialog(state: AlertDefaults, onDismiss: () -> Unit) {
    CommonDialog(
        title = state.title,
        message = state.message,
        positiveButton = DialogButtonViewData(
            title = stringResource(R.string.General_OK),
            onClick = onDismiss,
        ),
        onDismiss = onDismiss,
    )
}
