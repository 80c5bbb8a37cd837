/*
 * Shows the confirm-email-update step by reusing the sign-on code-entry layout, and sends the
 * system back gesture to onBack. The screen keeps no state of its own. The code, loading flag and
 * enabled flag all come from the caller, and each user action goes straight back up through a
 * callback.
 */
package com.evsara.shared.presentation.ui.profile.email.confirm

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.presentation.ui.onboarding.signon.views.SignOnCodeLayout
import androidx.compose.ui.tooling.preview.Preview
import viewstate.ConfirmEmailUpdateViewState

@Composable
@Preview
private fun ConfirmEmailUpdatePreview() {
    // The preview passes an empty code with the Continue button disabled, so it shows the first
    // state. In each HighlightedText, the highlighted part is a substring of fullText.
    ConfirmEmailUpdateScreen(
        viewState = ConfirmEmailUpdateViewState(
            header = ConfirmEmailUpdateViewState.Header(
                subtitle = HighlightedText(
                    fullText = "Enter the code received at alex.sample@mail.example to create your account.",
                    highlightedText = "alex.sample@mail.example"
                ),
                withPassword = HighlightedText(
                    fullText = "Can't receive your emails? Use Password",
                    highlightedText = "Use Password"
                )
            ),
            code = ""
        ),
        isLoading = false,
        isEnabled = false,
        onCodeChange = {},
        onContinueClick = {},
        onResendCodeClick = {},
        onBack = {},
    )
}

@Composable
fun ConfirmEmailUpdateScreen(
    viewState: ConfirmEmailUpdateViewState,
    isLoading: Boolean,
    isEnabled: Boolean,
    onCodeChange: (String) -> Unit,
    onContinueClick: () -> Unit,
    onResendCodeClick: () -> Unit,
    onBack: () -> Unit,
) {
    // isEnabled is passed as isContinueEnabled. The layout gets no back callback, so back handling
    // lives only in this screen.
    SignOnCodeLayout(
        viewState = viewState,
        isLoading = isLoading,
        isContinueEnabled = isEnabled,
        onCodeChange = onCodeChange,
        onContinueClick = onContinueClick,
        onResendCodeClick = onResendCodeClick,
    )
    // Composed after the layout. While this screen is in composition, it catches system back so
    // that onBack decides navigation instead of the default pop.
    BackHandler { onBack() }
}
