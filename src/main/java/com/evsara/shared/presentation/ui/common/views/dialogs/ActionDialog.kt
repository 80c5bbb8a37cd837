/*
 * Shows an action sheet as a dialog made of two rounded cards. The upper card holds an optional
 * centred title and the option buttons, each full width. A small gap below it comes the lower
 * card, holding only the cancel button. Every button is drawn by DialogButton.
 */
package com.evsara.shared.presentation.ui.common.views.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.evsara.shared.presentation.ui.common.styles.alertMessage
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * An action sheet: an optional title over a list of option buttons, and the cancel button apart
 * below them. Dismissing it from outside or with back runs cancel.
 */
@Composable
fun ActionDialog(
    title: String? = null,
    buttons: List<DialogButtonViewData>,
    cancel: DialogButtonViewData,
) {
    // Dialog only raises the dismiss request; the dialog stays on screen until cancel's handler
    // stops composing it.
    Dialog(onDismissRequest = cancel.onClick) {
        Column {
            Surface(shape = RoundedCornerShape(14.dp), color = MaterialTheme.appColors.surface) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // With no title and an empty button list, the upper card is still drawn, with
                    // nothing inside it.
                    if (title != null) {
                        AppText(
                            text = title,
                            modifier = Modifier.fillMaxWidth().padding(MaterialTheme.sharedSpacing.medium),
                            color = MaterialTheme.appColors.textSecondary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.sharedTypography.alertMessage,
                        )
                    }
                    // A divider goes above every button except the first when there is no title;
                    // with a title, a divider also parts the title from the first button. For
                    // example, a title with two buttons gets two dividers, and no title with two
                    // buttons gets one.
                    buttons.forEachIndexed { index, button ->
                        if (index > 0 || title != null) HorizontalDivider()
                        DialogButton(button, Modifier.fillMaxWidth())
                    }
                }
            }
            // The gap and the separate card set cancel apart from the options.
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.small))
            Surface(shape = RoundedCornerShape(14.dp), color = MaterialTheme.appColors.surface) {
                // Cancel sits in its own Surface with the same 14dp corners and surface colour as
                // the options card.
                DialogButton(cancel, Modifier.fillMaxWidth())
            }
        }
    }
}
