package com.evsara.shared.presentation.ui.profile.email.confirm

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.presentation.ui.onboarding.signon.views.SignOnCodeLayout
import oa.ConfirmEmailUpdateViewState
import t0.Stable

@Composable
@Stable
private fun ConfirmEmailUpdatePreview() {
    // Preview state: empty code, not loading and not enabled.
    ConfirmEmailUpdateScreen(
        viewState = ConfirmEmailUpdateViewState(
            content = ConfirmEmailUpdateViewState.Content(
                code = "",
                bodyText = HighlightedText(
                    fullText = "Enter the code received at alex.sample@mail.example to create your account.",
                    highlightedText = "alex.sample@mail.example"
                ),
                fallbackText = HighlightedText(
                    fullText = "Can't receive your emails? Use Password",
                    highlightedText = "Use Password"
                )
            )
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
    // The layout's other-method action is wired to resend the code, and its confirm action to
    // continue.
    SignOnCodeLayout(
        viewState = viewState,
        isLoading = isLoading,
        isEnabled = isEnabled,
        onCodeChange = onCodeChange,
        onConfirmClick = onContinueClick,
        onUseOtherMethodClick = onResendCodeClick,
    )
    // System back presses go to onBack instead of the default back behaviour.
    BackHandler { onBack() }
}
