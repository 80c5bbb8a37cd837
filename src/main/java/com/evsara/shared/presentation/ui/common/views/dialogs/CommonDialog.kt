package com.evsara.shared.presentation.ui.common.views.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.evsara.shared.presentation.ui.common.styles.alertMessage
import com.evsara.shared.presentation.ui.common.styles.alertTitle
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * A centred dialog with a title, an optional message (left out when blank) and up to two buttons.
 * Dismissing it from outside or with back runs the negative button, else the positive one.
 */
@Composable
fun CommonDialog(
    title: String,
    message: String = "",
    positiveButton: DialogButtonViewData? = null,
    negativeButton: DialogButtonViewData? = null,
    onDismiss: () -> Unit = { (negativeButton ?: positiveButton)?.onClick?.invoke() },
) {
    CommonDialogWithContent(
        title = title,
        content = {
            if (message.isNotBlank()) {
                AppText(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.appColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.sharedTypography.alertMessage,
                )
            }
        },
        primary = positiveButton,
        secondary = negativeButton,
        onDismiss = onDismiss,
    )
}

/**
 * A centred dialog with a title, any content below it, and up to two buttons (secondary first).
 * Dismissing it from outside or with back runs the secondary button, else the primary one.
 */
@Composable
fun CommonDialogWithContent(
    title: String,
    content: @Composable () -> Unit,
    primary: DialogButtonViewData? = null,
    secondary: DialogButtonViewData? = null,
    onDismiss: () -> Unit = { (secondary ?: primary)?.onClick?.invoke() },
) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(14.dp), color = MaterialTheme.appColors.surface) {
            Column(modifier = Modifier.padding(MaterialTheme.sharedSpacing.medium)) {
                AppText(
                    text = title,
                    modifier = Modifier.fillMaxWidth().padding(bottom = MaterialTheme.sharedSpacing.small),
                    color = MaterialTheme.appColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.sharedTypography.alertTitle,
                )
                content()
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = MaterialTheme.sharedSpacing.medium),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    secondary?.let { DialogButton(it) }
                    primary?.let { DialogButton(it) }
                }
            }
        }
    }
}

/**
 * One dialog button: its title in its colour (primary by default), a spinner while loading.
 */
@Composable
internal fun DialogButton(button: DialogButtonViewData, modifier: Modifier = Modifier) {
    TextButton(
        onClick = button.onClick,
        modifier = modifier,
        enabled = button.isEnabled && !button.isLoading,
    ) {
        if (button.isLoading) {
            LoadingIndicator()
        } else {
            AppText(
                text = button.title,
                color = button.color ?: MaterialTheme.appColors.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.sharedTypography.alertTitle,
            )
        }
    }
}
