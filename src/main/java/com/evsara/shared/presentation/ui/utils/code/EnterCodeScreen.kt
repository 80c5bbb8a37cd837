/*
 * Renders a screen where the user either types a code or chooses to scan one. Its content is
 * driven by a PaymentCodeViewState and two caller-supplied callbacks, and it keeps no code state
 * of its own. One FocusRequester is shared by the text field and two effects. One effect focuses
 * the field once after a 300 ms delay, and the other reacts to every change of isLoading. An
 * optional error line and a loading indicator appear only when their inputs call for them, and a
 * preview renders the screen with sample values.
 */
package com.evsara.shared.presentation.ui.utils.code

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.buttonColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import kotlinx.coroutines.delay
import paymentcode.PaymentCodeViewState
import androidx.compose.ui.tooling.preview.Preview

/**
 * The title goes to the toolbar and the subtitle heads the column. A null errorMessage removes the
 * whole error block, including its spacer.
 */
@Composable
fun EnterCodeScreen(
    viewState: PaymentCodeViewState,
    title: String,
    subtitle: String,
    errorMessage: String?,
    onCodeValueChange: (String) -> Unit,
    onScanClick: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so both effects and the field's
    // focusRequester modifier point at the same instance. A fresh instance on each recomposition
    // would detach the field from the requests.
    val focusRequester = remember { FocusRequester() }

    // Focus the code field shortly after the screen is shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, this effect runs once while the screen stays in composition. The wait
        // runs in the effect's coroutine, so it is cancelled if the screen leaves composition
        // first.
        delay(300)
        focusRequester.requestFocus()
    }

    // The controller is nullable, which is why the call below uses a safe call and does nothing
    // when none is available.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hide the keyboard while loading, otherwise return focus to the code field
    LaunchedEffect(viewState.isLoading) {
        // The effect also runs on first composition. With isLoading false at start, focus is
        // requested at once, in addition to the delayed request above. A later change from false
        // to true hides the keyboard, and a change back to false refocuses the field.
        if (viewState.isLoading) keyboardController?.hide() else focusRequester.requestFocus()
    }

    ScrollableToolbarScreen(
        title = title
    ) { contentPadding ->
        Column(
            modifier = Modifier.fillMaxWidth().padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))

            Text(
                text = subtitle,
                modifier = Modifier.padding(
                    vertical = 0.dp,
                    horizontal = MaterialTheme.sharedSpacing.small
                ),
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.sharedTypography.headlineSmall
            )

            Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))

            // The field is controlled: it always shows viewState.code, so typing has no
            // visible effect unless onCodeValueChange feeds the new text back into the view state.
            UnderlinedTextField(
                modifier = Modifier.focusRequester(focusRequester),
                value = viewState.code,
                maxLines = 4,
                onValueChange = onCodeValueChange,
            )

            // When errorMessage is null, both the spacer and the text are skipped, so the OR label
            // follows the field with only the small spacer.
            if (errorMessage != null) {
                Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))
                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(
                        vertical = 0.dp,
                        horizontal = MaterialTheme.sharedSpacing.medium
                    ),
                    color = MaterialTheme.appColors.primary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.sharedTypography.caption
                )
            }

            Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
            // This label separates typing a code from the scan button below it.
            AppText(
                text = stringResource(R.string.General_OR),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.sharedTypography.headlineSmall
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))

            // The button only forwards the click. What scanning does is left entirely to
            // onScanClick.
            TextButton(
                onClick = onScanClick,
                text = stringResource(R.string.EnterCode_ScanBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                contentPadding = PaddingValues(horizontal = MaterialTheme.sharedSpacing.small)
            )

            Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))

            // Together with the isLoading effect, this shows the indicator and hides the keyboard
            // whenever loading begins.
            if (viewState.isLoading) {
                LoadingIndicator(
                    true,
                    color = MaterialTheme.appColors.primary
                )
            }
        }
    }
}

/**
 * Only isLoading is passed, so every other PaymentCodeViewState field takes its default. The
 * non-null errorMessage makes the preview show the error block.
 */
@Preview
@Composable
private fun PaymentCodePreview() {
    EnterCodeScreen(
        viewState = PaymentCodeViewState(
            isLoading = false,
        ),
        title = "Code Payment",
        subtitle = "Enter the code received from golf course",
        errorMessage = "After entering the code you'll see the amount you have to pay.",
        onCodeValueChange = {},
        onScanClick = {},
    )
}
