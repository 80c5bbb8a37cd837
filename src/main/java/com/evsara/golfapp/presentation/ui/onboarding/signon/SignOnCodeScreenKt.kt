/*
 * Renders the sign-on code entry screen and turns the view model's state flows into layout,
 * navigation and dialogs. SignOnCodeScreen collects three flows. uiState supplies the header
 * texts, screenState carries events such as navigation, notes and errors, and the alert state
 * carries either Loading or a warning dialog. User actions go back to the view model as method
 * references. Events that have been handled are cleared through acknowledgeEvent or
 * acknowledgeGeneralEvent. The private SignOnCodeLayout maps these inputs onto the shared code
 * layout and adds a tappable use-password line.
 */
package com.evsara.golfapp.presentation.ui.onboarding.signon

import alert.AlertState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.onboarding.commons.navigation.OnboardingNavigator
import com.evsara.golfapp.presentation.ui.onboarding.signon.views.UsePasswordNoteContent
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.presentation.ui.common.views.texts.StyledText
import com.evsara.shared.presentation.ui.onboarding.signon.views.ConfirmationAcknowledgeContent
import com.evsara.shared.presentation.ui.onboarding.signon.views.SignOnCodeLayout as SharedSignOnCodeLayout
import signonstate.SignOnCodeState
import viewstate.ConfirmEmailUpdateViewState

@Composable
private fun SignOnCodeLayout(
    state: ConfirmEmailUpdateViewState,
    isSubmitting: Boolean,
    isLoading: Boolean,
    onCodeChange: (String) -> Unit,
    onContinueClick: () -> Unit,
    onUsePasswordClick: () -> Unit,
    onResendCodeClick: () -> Unit
) {
    // The flags cross over here. The shared layout's isLoading receives isSubmitting, so its
    // progress display follows submission. Continue is disabled only while the alert flow reports
    // Loading.
    SharedSignOnCodeLayout(
        viewState = state,
        isLoading = isSubmitting,
        isContinueEnabled = !isLoading,
        onCodeChange = onCodeChange,
        onContinueClick = onContinueClick,
        onResendCodeClick = onResendCodeClick
    ) {
        // The click handler is on the whole full-width row, so a tap anywhere on the line triggers
        // use-password, not just on the highlighted words. The highlightedText part is drawn in
        // textPrimary and the rest in textSecondary.
        StyledText(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .noRippleClickable { onUsePasswordClick() },
            text = state.header.withPassword,
            style = MaterialTheme.sharedTypography.body.copy(fontSize = 15.sp),
            color = MaterialTheme.appColors.textSecondary,
            highlightColor = MaterialTheme.appColors.textPrimary,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
    }
}

@Preview(showBackground = true)
@Composable
private fun SignOnCodePreview() {
    // Both flags are false, so Continue is enabled and no submission progress is shown. All
    // callbacks are no-ops.
    SignOnCodeLayout(
        state = ConfirmEmailUpdateViewState(
            header = ConfirmEmailUpdateViewState.Header(
                title = "Create Account",
                subtitle = HighlightedText(
                    fullText = "Enter the code received at player@mail.example to create your account.",
                    highlightedText = "player@mail.example"
                ),
                withPassword = HighlightedText(
                    fullText = "Can't receive your emails? Use Password",
                    highlightedText = "Use Password"
                )
            )
        ),
        isSubmitting = false,
        isLoading = false,
        onCodeChange = {},
        onContinueClick = {},
        onUsePasswordClick = {},
        onResendCodeClick = {}
    )
}

@Composable
fun SignOnCodeScreen(
    navigator: OnboardingNavigator,
    // A default-created view model gets the current lifecycle owner injected
    model: SignOnCodeViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Binding happens only when this default expression is evaluated. A model passed in by the
        // caller is used as given and is not bound here.
        hiltViewModel<SignOnCodeViewModel>().also { it.bindLifecycleOwner(lifecycleOwner) }
    }
) {
    // Reading each value during composition subscribes the screen, so every new emission
    // recomposes it with the latest state.
    val uiState = model.uiState.collectAsState().value
    val screenState = model.screenState.collectAsState().value
    val alertState = model.state.collectAsState().value
    val keyboard = LocalSoftwareKeyboardController.current

    // Only Submitting counts as submitting. Navigate, the note states and ShowError all leave it
    // false.
    val isSubmitting = screenState is SignOnCodeState.Submitting
    // Only the Loading alert disables Continue and hides the keyboard. A dialog alert does
    // neither.
    val isLoading = alertState is AlertState.Loading

    SignOnCodeLayout(
        state = uiState,
        isSubmitting = isSubmitting,
        isLoading = isLoading,
        onCodeChange = model::onCodeChange,
        onContinueClick = model::onContinueClick,
        onUsePasswordClick = model::onUsePasswordClick,
        onResendCodeClick = model::onResendCodeClick
    )

    when (screenState) {
        is SignOnCodeState.Navigate -> {
            // Navigating before acknowledging keeps route and args read from the same Navigate
            // state. Without acknowledgeEvent, each recomposition would navigate again. The
            // forward replaces the sign-on entry, so Back does not return to a spent code screen.
            navigator.navigateTo(screenState.route, screenState.args, popUpTo = NavRoutes.Login.SignOn().route)
            model.acknowledgeEvent()
        }

        is SignOnCodeState.UsePasswordNote -> {
            // The note stays on screen for as long as screenState remains UsePasswordNote.
            // Dismissing it clears the event, and continuing hands control to the view model.
            UsePasswordNoteContent(
                content = screenState.content,
                onContinueClick = model::onUsePasswordNoteContinueClick,
                onDismissClick = model::acknowledgeEvent
            )
        }

        is SignOnCodeState.ConfirmationNote -> {
            // This follows the same pattern as the password note. It stays visible until its
            // dismiss callback acknowledges the event, while resend goes to the view model.
            ConfirmationAcknowledgeContent(
                content = screenState.content,
                onResendClick = model::onResendConfirmationClick,
                onDismissClick = model::acknowledgeEvent
            )
        }

        is SignOnCodeState.ShowError -> {
            // The error is handed to the navigator and then acknowledged straight away, so later
            // recompositions do not show it again.
            navigator.showError(
                title = screenState.title,
                message = screenState.message,
                error = screenState.action
            )
            model.acknowledgeEvent()
        }

        else -> Unit
    }

    if (isLoading) {
        // The controller may be null, in which case nothing is hidden.
        keyboard?.hide()
    } else {
        (alertState as? AlertState.AlertDialogState)?.let {
            // The dialog is shown only when nothing is loading. Its dismissal clears the event
            // through acknowledgeGeneralEvent, which is separate from acknowledgeEvent used for
            // screen events.
            warningAlert(
                alert = it.alert,
                onDismiss = {
                    model.acknowledgeGeneralEvent()
                }
            )
            // The keyboard is requested on each composition in which a dialog alert is present and
            // nothing is loading. The call is skipped if no controller is available.
            keyboard?.show()
        }
    }
}
