/*
 * Shows the cancellation policy in a dialog whose body is HTML shown in a platform TextView,
 * inside a box that scrolls. The caller sets showAccept to choose between two button layouts. With
 * showAccept true, the dialog has an Agree button, which can show a loading state and calls
 * onPolicyAccepted, next to a Cancel button. With showAccept false, it has a single Close button.
 * Both Cancel and Close call onDismiss.
 */
package com.evsara.shared.presentation.ui.vellevex.checkout.views

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.views.dialogs.CommonDialogWithContent
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData

/**
 * Agree calls only onPolicyAccepted, never onDismiss, so the caller must hide the dialog after
 * acceptance.
 */
@Composable
fun ConfirmPolicyDialog(
    showAccept: Boolean,
    description: String,
    isAgreeLoading: Boolean,
    onPolicyAccepted: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The content box has a maximum height, not a fixed one: on a 700dp-tall screen it grows to at
    // most 560dp, and longer text scrolls inside it.
    CommonDialogWithContent(
        title = stringResource(R.string.MidaZoCheckout_CancellationPolicyTitle),
        content = {
            val height = LocalConfiguration.current.screenHeightDp.dp
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = height * 0.8f)
                    .verticalScroll(rememberScrollState())
            ) {
                // The description is HTML, rendered in a TextView so its links are clickable
                AndroidView(
                    factory = { TextView(it) },
                    update = {
                        it.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        it.movementMethod = LinkMovementMethod.getInstance()
                    }
                )
            }
        },
        primary = DialogButtonViewData(
            title = stringResource(R.string.General_Agree),
            isLoading = isAgreeLoading,
            onClick = onPolicyAccepted
        ).takeIf { showAccept },
        secondary = DialogButtonViewData(
            title = stringResource(
                if (showAccept) {
                    // When showAccept is false, takeIf above makes the primary button null, and
                    // this remaining button is labelled Close instead of Cancel.
                    R.string.General_Cancel
                } else R.string.General_Close
            ),
            onClick = onDismiss
        )
    )
}
