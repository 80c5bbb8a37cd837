/*
 * Renders the password step of sign-in. SignInScreen collects the view model's UI state and alert
 * state, derives a loading flag from the alert state, and passes both, along with callbacks that
 * forward to the view model, into the stateless SignInLayout. SignInLayout focuses the password
 * field shortly after it enters composition, scrolls to the bottom whenever keyboard visibility
 * changes, and puts the sign-in button in the toolbar screen's bottom bar. An alert from the view
 * model is shown as a warning dialog, and dismissing it reports back through
 * acknowledgeGeneralEvent.
 */
package com.evsara.golfapp.presentation.ui.onboarding.signin

import alert.AlertState
import app.analytics.events.AnalyticsEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.commons.ui.buttons.PrimaryButtonComposable
import com.evsara.golfapp.presentation.ui.onboarding.commons.navigation.OnboardingNavigator
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.isKeyboardVisible
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.presentation.ui.common.views.texts.StyledText
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import kotlinx.coroutines.delay
import signinstate.SignInUiState

/**
 * Only the default argument binds the view model to the lifecycle owner, so a caller that passes
 * its own model must bind it itself.
 */
@Composable
fun SignInScreen(
    navigator: OnboardingNavigator,
    model: SignInViewModel = LocalLifecycleOwner.current.let { owner ->
        // Binds the injected view model to the current lifecycle owner
        hiltViewModel<SignInViewModel>().also { it.bindLifecycleOwner(owner) }
    }
) {

    // The delegated read makes each new UI state recompose the layout, and the alert flow is read
    // once per composition just below.
    val state by model.uiState.collectAsState()
    val alertState = model.state.collectAsState().value

    // Loading state
    val keyboardController = LocalSoftwareKeyboardController.current
    // Loading is derived only from the alert state, and this one flag both shows the button's
    // progress and hides the keyboard.
    val isLoading = alertState is AlertState.Loading

    // Content
    SignInLayout(
        state = state,
        isLoading = isLoading,
        onPasswordChange = model::onPasswordChange,
        onPasswordVisibilityChange = model::onPasswordVisibilityChange,
        onSignInClick = model::onSignInClick,
        onForgotPasswordClick = {
            model.trackEvent(AnalyticsEvent.Onboarding.ForgotPasswordBtn)
            navigator.navigate(model.navigationRoute(), model.navigationArgs())
        }
    )

    // Loading
    if (isLoading) {
        // hide and show are called on every recomposition while the matching alert state holds,
        // not just once on entry.
        keyboardController?.hide()
    }
    // Alert dialog
    else if (alertState is AlertState.AlertDialogState) {
        // The keyboard is requested again while the dialog is up, reversing the hide done during
        // loading.
        keyboardController?.show()
        // The dialog stays composed for as long as alertState is AlertDialogState; onDismiss only
        // notifies the model and does not remove the dialog here.
        warningAlert(
            alert = alertState.alert,
            onDismiss = { model.acknowledgeGeneralEvent() }
        )
    }
}

@Composable
private fun SignInLayout(
    state: SignInUiState,
    isLoading: Boolean,
    onPasswordChange: (String) -> Unit,
    onPasswordVisibilityChange: (Boolean) -> Unit,
    onSignInClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
) {

    // remember keeps the same requester across recompositions, so the focus request below targets
    // the requester attached to the password field.
    val focusRequester = remember { FocusRequester() }

    // The Unit key runs this once per entry into composition, and the 300 ms delay lets the first
    // frames attach the requester, because requestFocus throws if no composable holds it.
    LaunchedEffect(Unit) {
        delay(300)
        focusRequester.requestFocus()
    }

    // Bring into view on toggling keyboard
    val isKeyboardVisible = isKeyboardVisible()
    val scrollState = rememberScrollState()
    // Keyed on the boolean, this runs on first composition and again on each keyboard toggle, and
    // Int.MAX_VALUE is clamped by ScrollState to its maximum, so it always lands at the end of the
    // column.
    LaunchedEffect(isKeyboardVisible) {
        scrollState.animateScrollTo(Int.MAX_VALUE)
    }

    // Only the bottom inset from paddingValues is applied to the column, which keeps the content
    // clear of the sign-in bar.
    DefaultScrollableToolbarScreen(
        title = stringResource(id = R.string.SignIn_Title),
        backgroundColor = MaterialTheme.appColors.background,
        bottomBar = {
            PrimaryButtonComposable(
                modifier = Modifier.fillMaxWidth(),
                onClick = onSignInClick,
                text = stringResource(id = R.string.SignIn_Btn),
                isLoading = isLoading
            )
        },
    ) { paddingValues ->
      Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(
                start = MaterialTheme.sharedSpacing.horizontal,
                end = MaterialTheme.sharedSpacing.horizontal,
                bottom = paddingValues.calculateBottomPadding()
            )
      ) {

        // The Spacer sizes use the getShared* helpers in some places and the sharedSpacing
        // accessors in others.
        Spacer(Modifier.height(MaterialTheme.getSharedSpacing().large))

        // Subtitle
        StyledText(
            text = state.subtitle,
            style = MaterialTheme.getSharedTypography().body,
            color = MaterialTheme.getSharedColors().textSecondary,
            highlightColor = MaterialTheme.getSharedColors().highlight
        )

        // Password text field
        Spacer(Modifier.height(MaterialTheme.getSharedSpacing().medium))
        // The field shows state.passwordField's text and error and sends each edit to
        // onPasswordChange, so it updates only when the model emits new state.
        UnderlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            label = stringResource(id = R.string.SignIn_PasswordTitle),
            value = state.passwordField.text,
            onValueChange = onPasswordChange,
            errorText = state.passwordField.errorText,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            isPasswordVisible = state.passwordVisible,
            onVisibilityChange = onPasswordVisibilityChange
        )

        // Forgot password
        Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))
        // Centred within the column, this button records an analytics event and then navigates
        // using the route and arguments from the model.
        SecondaryButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            onClick = onForgotPasswordClick,
            text = stringResource(id = R.string.SignIn_ResetPasswordBtn)
        )
      }
    }
}

@Preview(showBackground = true)
@Composable
private fun SignInPreview() {
    // The preview uses a fixed highlighted subtitle and no-op callbacks, with every other field
    // taking the defaults of SignInUiState.
    SignInLayout(
        state = SignInUiState(
            subtitle = HighlightedText(
                fullText = "Enter the password for player@mail.example associated with your Fairway Club app.",
                highlightedText = "player@mail.example"
            )
        ),
        isLoading = false,
        onPasswordChange = {},
        onPasswordVisibilityChange = {},
        onSignInClick = {},
        onForgotPasswordClick = {}
    )
}
