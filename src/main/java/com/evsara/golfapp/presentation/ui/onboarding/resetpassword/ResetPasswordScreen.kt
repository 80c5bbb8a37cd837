/*
 * Shows a password-reset flow whose content follows the view model's sign-in state, while a
 * separate alert state drives dialogs, the loading indicator and the soft keyboard.
 * ResetPasswordScreen collects both flows. An Initial state shows the email form, and its edits
 * and submit go back to the view model. Done shows a success screen whose buttons navigate back or
 * call tryAgain. Dialogs are dismissed through acknowledgeGeneralEvent, and the previews render
 * each content composable with fixed data.
 */
package com.evsara.golfapp.presentation.ui.onboarding.resetpassword

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.commons.ui.buttons.PrimaryButtonComposable
import com.evsara.golfapp.presentation.ui.onboarding.commons.navigation.OnboardingNavigator
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.viewmodel.inject
import com.evsara.shared.presentation.ui.common.views.alerts.WarningAlert
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import giveaway.model.InputFieldViewData
import kotlinx.coroutines.delay
import signin.SignInState
import alert.AlertState

@Composable
fun ResetPasswordScreen(
    navigator: OnboardingNavigator,
    model: ResetPasswordViewModel = run {
        // The default model is built inside the composable call, so it can read the current
        // lifecycle owner from composition and bind it to the view model that Hilt resolves.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<ResetPasswordViewModel>().also { it.bindLifecycleOwner(lifecycleOwner) }
    },
) {
    // Each flow is collected separately, so a change to either one recomposes the whole screen and
    // re-evaluates both when blocks below.
    val state by model.signInState.collectAsState()
    val generalState by model.state.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current

    // A delegated property cannot be smart cast, so the Initial branch casts explicitly. Any
    // sign-in state other than Initial or Done renders no content at all.
    when (state) {
        is SignInState.Initial -> ResetPasswordInitialContent(
            initial = state as SignInState.Initial,
            isLoading = generalState is AlertState.Loading,
            onEmailChange = model::onEmailChange,
            onResetPassword = model::resetPassword
        )

        // Done is matched by equality rather than by a type check. Signing in here leaves the flow
        // through navigator back, and retry hands control back to the view model.
        SignInState.Done -> ResetPasswordSuccessContent(
            onSignIn = navigator::back,
            onRetry = model::tryAgain
        )

        else -> {}
    }

    // This block is independent of the sign-in state, so a dialog or a loading change can appear
    // over either content.
    when (generalState) {
        is AlertState.AlertDialogState -> {
            // Dismissing the dialog only tells the view model. The dialog stays on screen until
            // the view model emits a different alert state.
            WarningAlert(
                alert = (generalState as AlertState.AlertDialogState).alert,
                onDismiss = { model.acknowledgeGeneralEvent() }
            )

            // This call runs directly in composition, so it repeats on every recomposition while a
            // dialog state holds. Loading hides the keyboard instead.
            keyboardController?.show()
        }
        is AlertState.Loading -> keyboardController?.hide()
        else -> {}
    }
}

@Composable
private fun ResetPasswordInitialContent(
    initial: SignInState.Initial,
    isLoading: Boolean,
    onEmailChange: (String) -> Unit,
    onResetPassword: () -> Unit
) {
    // remember keeps the same FocusRequester across recompositions. The requester must be the one
    // attached to the text field for requestFocus to reach it.
    val focusRequester = remember { FocusRequester() }

    // Focus the email field once the screen has settled
    LaunchedEffect(key1 = Unit) {
        // The Unit key makes the effect run once each time this content enters composition, not on
        // every email edit.
        delay(300)
        focusRequester.requestFocus()
    }

    // The button takes its enabled flag from the sign-in state and its spinner from the alert
    // state, so these two flags can change independently.
    DefaultScrollableToolbarScreen(
        title = stringResource(R.string.ResetPassword_Title),
        bottomBar = {
            PrimaryButtonComposable(
                modifier = Modifier.fillMaxWidth(),
                onClick = onResetPassword,
                text = stringResource(R.string.ResetPassword_NextBtn),
                enabled = initial.isNextEnabled,
                isLoading = isLoading
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(horizontal = MaterialTheme.sharedSpacing.medium)
        ) {
            // The field is controlled: the text comes from the state, so a typed character shows
            // only after onEmailChange leads the view model to emit a new Initial state.
            UnderlinedTextField(
                value = initial.email.text,
                onValueChange = onEmailChange,
                modifier = Modifier.focusRequester(focusRequester = focusRequester),
                label = stringResource(R.string.ResetPassword_EmailTitle),
                errorText = initial.email.errorText,
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                )
            )

            // Separates the email field from the explanatory text below it.
            Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().medium))

            Text(
                text = stringResource(R.string.ResetPassword_Description),
                color = MaterialTheme.getSharedColors().secondaryText,
                style = MaterialTheme.sharedTypography.bodyMedium
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ResetPasswordInitialContentPreview() {
    // Renders the form with a short email, a visible error message and the button flag set to
    // false, with both callbacks doing nothing.
    ResetPasswordInitialContent(
        initial = SignInState.Initial(InputFieldViewData("te", "Invalid Email"), false),
        isLoading = false,
        onEmailChange = {},
        onResetPassword = {}
    )
}

@Composable
private fun ResetPasswordSuccessContent(onSignIn: () -> Unit, onRetry: () -> Unit) {
    // The content lambda is empty, so the retry prompt and the sign-in button in the bottom bar
    // make up the whole success view.
    DefaultScrollableToolbarScreen(
        title = stringResource(R.string.ResetPassword_Title),
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.getSharedColors().background)
                    .padding(top = MaterialTheme.getSharedSpacing().large),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.ResetPassword_RetryTitle),
                    color = MaterialTheme.getSharedColors().primaryText,
                    style = MaterialTheme.sharedTypography.labelLarge
                )

                // Only this second text reacts to taps, and it calls onRetry without a ripple. The
                // title above it is not clickable.
                Text(
                    text = stringResource(R.string.ResetPassword_RetryBtn),
                    modifier = Modifier
                        .padding(6.dp)
                        .noRippleClickable(onClick = { onRetry() }),
                    color = MaterialTheme.getSharedColors().accentText,
                    style = MaterialTheme.sharedTypography.labelLarge
                )

                Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.small))

                // This button has no enabled or loading argument here, unlike the form's button,
                // and it calls onSignIn.
                PrimaryButtonComposable(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onSignIn,
                    text = stringResource(R.string.ResetPassword_SignInBtn)
                )
            }
        },
    ) {}
}

@Preview(showBackground = true)
@Composable
private fun ResetPasswordSuccessContentPreview() {
    // Both callbacks do nothing, so the preview shows only the layout.
    ResetPasswordSuccessContent(
        onSignIn = {},
        onRetry = {}
    )
}
