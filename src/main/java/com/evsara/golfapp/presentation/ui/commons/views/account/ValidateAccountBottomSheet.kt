/*
 * Renders a bottom sheet with a localized title, a centered subtitle and description, and a
 * full-width continue button. Its visibility lives in a remembered state flag that starts true and
 * is handed to OnTopBottomSheetScreen. The button runs the caller's onPositive and then clears
 * that flag. Dismissal is forwarded unchanged to onDismiss.
 */
package com.evsara.golfapp.presentation.ui.commons.views.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.commons.ui.buttons.PrimaryButtonComposable
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.views.screens.OnTopBottomSheetScreen

@Composable
fun ValidateAccountBottomSheet(
    onPositive: () -> Unit,
    onDismiss: () -> Unit
) {
    // Starts true so the sheet shows on first composition. It survives recomposition but resets to
    // true if this composable leaves and re-enters composition.
    val showSheet = remember { mutableStateOf(true) }

    // The MutableState itself is passed, not its value, so the write in the button handler reaches
    // the sheet. The button path never calls onDismiss directly.
    OnTopBottomSheetScreen(
        title = stringResource(R.string.ValidateAccount_Note_Title),
        visible = showSheet,
        onDismiss = onDismiss
    ) {
        // Horizontal alignment centers the children, and each Text also uses TextAlign.Center so
        // wrapped lines stay centered too.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.sharedSpacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.small))

            Text(
                text = stringResource(R.string.ValidateAccount_Note_Subtitle),
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.sharedTypography.subtitle
            )

            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))

            Text(
                text = stringResource(R.string.ValidateAccount_Note_Description),
                color = MaterialTheme.appColors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.sharedTypography.body
            )

            // A large gap separates the text block from the button.
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.large))

            PrimaryButtonComposable(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    onPositive()
                    // Close the sheet once the positive action has run
                    showSheet.value = false
                },
                text = stringResource(R.string.General_Continue)
            )

            // An extra-large spacer after the button leaves room below it.
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.extraLarge))
        }
    }
}

@Preview
@Composable
private fun ValidateAccountPreview() {
    // With no-op callbacks and the flag starting true, the preview shows the sheet's content.
    ValidateAccountBottomSheet(
        onPositive = {},
        onDismiss = {}
    )
}
