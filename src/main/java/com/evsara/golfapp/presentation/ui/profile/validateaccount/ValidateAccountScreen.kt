/*
 * Shows the account-validation step, where the user types a code they were sent, can ask for a new
 * one, and then continues. ValidateAccountScreen gets a Hilt view model, collects its three
 * streams, and passes the plain values and callbacks down to the private ValidateAccountLayout, so
 * the layout never touches the model. uiState feeds the message, the code field and the Continue
 * button. event drives the resend spinner and the resend confirmation. state drives the submit
 * spinner, the warning dialog and the navigate-up effect.
 */
package com.evsara.golfapp.presentation.ui.profile.validateaccount

import accountvalidation.ValidateAccountEvent
import accountvalidation.ValidateAccountState
import alert.AlertState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import com.evsara.shared.presentation.ui.common.theme.colorAccentOne
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.commons.ui.buttons.PrimaryButtonComposable
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.shared.presentation.R as SharedR
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.theme.colorGrayOne
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.WarningAlert
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.presentation.ui.common.views.texts.StyledText
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import com.evsara.shared.presentation.ui.onboarding.signon.views.CodeLoadingLayout
import com.evsara.shared.presentation.ui.onboarding.signon.views.ConfirmationAcknowledgeContent
import signonstate.SignOnCodeState
import kotlinx.coroutines.delay

/**
 * Stateless body of the screen. The two loading flags come from different sources: isCodeLoading
 * covers resending a code and isSubmitting covers Continue, so each spinner can show on its own.
 */
@Composable
private fun ValidateAccountLayout(
    state: ValidateAccountState,
    isCodeLoading: Boolean,
    isSubmitting: Boolean,
    onCodeChange: (String) -> Unit,
    onContinueClick: () -> Unit,
    onResendCodeClick: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the requester attached to the
    // code field is the same one that is focused below.
    val focusRequester = remember { FocusRequester() }

    // Give the screen a moment to settle before focusing the code field
    LaunchedEffect(Unit) {
        delay(300L)
        focusRequester.requestFocus()
    }

    ScrollableToolbarScreen(title = stringResource(id = R.string.ValidateAccount_Title)) { contentPadding ->
      Column(modifier = Modifier.padding(contentPadding).padding(horizontal = MaterialTheme.sharedSpacing.medium)) {
        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.large))

        // The message is a HighlightedText, so the part given as highlightedText is drawn in the
        // primary color and the rest of fullText in colorAccentOne.
        StyledText(
            text = state.message,
            color = colorAccentOne,
            style = MaterialTheme.sharedTypography.headlineSmall,
            textAlign = TextAlign.Start,
            highlightColor = MaterialTheme.appColors.primary
        )
        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = stringResource(id = SharedR.string.SignOnCode_Note),
            style = MaterialTheme.sharedTypography.caption,
            color = colorGrayOne,
            textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))

        // The keyboard type comes from the state rather than being fixed here, so the model
        // decides what kind of code the field takes.
        UnderlinedTextField(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .focusRequester(focusRequester),
            value = state.code,
            keyboardOptions = KeyboardOptions(keyboardType = state.keyboardType),
            onValueChange = onCodeChange
        )

        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))

        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.Center
        ) {
            // While a resend is loading, the button is swapped for a spinner, so a second resend
            // cannot be tapped until the event changes.
            if (isCodeLoading) {
                CodeLoadingLayout()
            } else {
                SecondaryButton(
                    onClick = onResendCodeClick,
                    text = stringResource(id = SharedR.string.SignOnCode_ResendCodeBtn)
                )
            }
        }

        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))

        // Whether Continue is enabled comes from the model state, while its spinner follows the
        // alert Loading state, not the resend event.
        PrimaryButtonComposable(
            modifier = Modifier.fillMaxWidth(),
            onClick = onContinueClick,
            text = stringResource(id = R.string.General_Continue),
            enabled = state.isContinueEnabled,
            isLoading = isSubmitting
        )
      }
    }
}

/**
 * Preview with a fixed message whose highlighted part is a substring of the full text, with both
 * loading flags off and all callbacks as no-ops.
 */
@Preview
@Composable
private fun ValidateAccountPreview() {
    ValidateAccountLayout(
        state = ValidateAccountState(
            message = HighlightedText(
                fullText = "Enter the code received at player@mail.example to create your account.",
                highlightedText = "player@mail.example"
            )
        ),
        isCodeLoading = false,
        isSubmitting = false,
        onCodeChange = {},
        onContinueClick = {},
        onResendCodeClick = {}
    )
}

@Composable
fun ValidateAccountScreen(
    commonNavigator: AppNavigator,
    model: ValidateAccountViewModel = run {
        // This default is evaluated inside the composition, so LocalLifecycleOwner can be read
        // here. A model passed in by the caller skips bindLifecycleOwner.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<ValidateAccountViewModel>().also { it.bindLifecycleOwner(lifecycleOwner) }
    }
) {
    // Each stream is read as Compose state, so any new value recomposes the screen.
    val state by model.uiState.collectAsState()
    val event by model.event.collectAsState()
    val alert by model.state.collectAsState()

    val keyboardController = LocalSoftwareKeyboardController.current
    val isCodeLoading = event is ValidateAccountEvent.Loading
    val isAlertLoading = alert is AlertState.Loading

    ValidateAccountLayout(
        state = state,
        isCodeLoading = isCodeLoading,
        isSubmitting = isAlertLoading,
        onCodeChange = model::onCodeChange,
        onContinueClick = model::onContinueClick,
        onResendCodeClick = model::onResendCodeClick
    )

    // The confirmation is composed only while the event stays ResendConfirmation.
    if (event is ValidateAccountEvent.ResendConfirmation) {
        ConfirmationAcknowledgeContent(
            content = SignOnCodeState.NoteContent(
                title = stringResource(id = SharedR.string.SignOnCode_ResendCode_Title),
                message = (event as ValidateAccountEvent.ResendConfirmation).message,
                button = stringResource(id = SharedR.string.SignOnCode_ResendCodeBtn)
            ),
            onResendClick = {
                model.acknowledgeEvent()
                model.onResendConfirmationClick()
            },
            onDismissClick = model::acknowledgeEvent
        )
    }

    // Only the three alert states below produce UI or side effects, and any other state shows
    // nothing extra.
    when (alert) {
        is AlertState.Loading -> {
            // Hiding the keyboard during submission keeps it from covering the loading button.
            keyboardController?.hide()
        }
        is AlertState.AlertDialogState -> {
            // A manual cast is needed here too, because alert is a delegated property.
            WarningAlert(
                alert = (alert as AlertState.AlertDialogState).alert,
                onDismiss = { model.onDismiss() }
            )
            // Showing the keyboard together with the dialog undoes the hide done during Loading.
            keyboardController?.show()
        }
        is AlertState.AlertEffect -> {
            // An AlertEffect ends this screen: go back first, then tell the model to dismiss the
            // alert. This runs once per effect from a LaunchedEffect, not from a click.
            LaunchedEffect(alert) {
                commonNavigator.navigateUp()
                model.onDismiss()
            }
        }
        else -> Unit
    }
}
