/*
 * Renders the screen where the user enters and confirms a new password. NewPasswordScreen gets the
 * view model, collects its UI state, its current effect and its alert state, and passes them with
 * the model's handlers into NewPasswordLayout. A navigate effect moves the user on through the
 * onboarding navigator, shows the effect's message on the host activity and is then consumed. A
 * loading effect only turns on the spinner of the save button. The layout itself holds no screen
 * state; the preview renders it with a default state and no-op handlers.
 */
package com.evsara.golfapp.presentation.ui.onboarding.newpassword

import alert.AlertState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.commons.ui.buttons.PrimaryButtonComposable
import com.evsara.golfapp.presentation.ui.onboarding.commons.navigation.OnboardingNavigator
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import kotlinx.coroutines.delay
import newpasswordstate.NewPasswordEffect.NewPasswordLoadingEffect
import newpasswordstate.NewPasswordEffect.NewPasswordNavigateEffect
import newpasswordstate.NewPasswordUiState
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun NewPasswordScreen(
    navigator: OnboardingNavigator,
    model: NewPasswordViewModel = hiltViewModel<NewPasswordViewModel>().also {
        // The lifecycle is bound only when the caller relies on this default; a model passed in
        // explicitly is used as given, without this binding.
        it.bindLifecycle(LocalLifecycleOwner.current)
    },
) {
    val uiState by model.uiState.collectAsState()
    // The effect is read as state, so it stays current across recompositions until the model
    // replaces it; the save button shows loading only while it is the loading effect.
    val effect by model.effects.collectAsState()

    val alertState by model.state.collectAsState()
    // The activity is used only to show the message that comes with a navigate effect.
    val activity = findComponentActivity(LocalContext.current)

    NewPasswordLayout(
        uiState = uiState,
        isLoading = effect is NewPasswordLoadingEffect,
        onNewPasswordChange = model::onNewPasswordChange,
        onConfirmedPasswordChange = model::onConfirmedPasswordChange,
        onNewPasswordVisibilityChange = model::onNewPasswordVisibilityChange,
        onConfirmedPasswordVisibilityChange = model::onConfirmedPasswordVisibilityChange,
        onSave = model::save
    )
    // A local copy is needed because Kotlin cannot smart cast a delegated property such as effect.
    val effectValue = effect
    // This runs during composition in this order: navigate, then show the message, then
    // consumeEffect. The message is skipped when the activity is not an AlertActivity.
    if (effectValue is NewPasswordNavigateEffect) {
        navigator.navigate(
            route = effectValue.route,
            popUpTo = effectValue.popUpTo,
            inclusive = effectValue.inclusive,
        )
        (activity as? AlertActivity)?.showAlert(effectValue.message)
        model.consumeEffect()
    }

    (alertState as? AlertState.AlertDialogState)?.let { state ->
        warningAlert(
            alert = state.alert,
            onDismiss = { model.acknowledgeGeneralEvent() },
        )
    }
}

/**
 * Every value and event comes from parameters, so the preview can render this layout without a
 * view model.
 */
@Suppress("FunctionNaming", "LambdaParameterEventTrailing")
@Composable
private fun NewPasswordLayout(
    uiState: NewPasswordUiState,
    isLoading: Boolean,
    onNewPasswordChange: (String) -> Unit,
    onConfirmedPasswordChange: (String) -> Unit,
    onNewPasswordVisibilityChange: (Boolean) -> Unit,
    onConfirmedPasswordVisibilityChange: (Boolean) -> Unit,
    onSave: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // remember keeps one FocusRequester across recompositions, so the effect below and the first
    // field's modifier refer to the same instance.
    val focusRequester = remember { FocusRequester() }

    // Focus the new password field shortly after the screen appears
    LaunchedEffect(Unit) {
        // The Unit key makes this run once when the layout enters composition, not on each
        // recomposition.
        delay(300)
        focusRequester.requestFocus()
    }

    // The save button sits in the bottom bar, outside the scrolling column, so it stays in view
    // while the fields scroll.
    DefaultScrollableToolbarScreen(
        title = stringResource(id = R.string.NewPassword_Title),
        bottomBar = {
            PrimaryButtonComposable(
                text = stringResource(id = R.string.General_Save),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.sharedSpacing.medium),
                isLoading = isLoading,
                onClick = onSave
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(horizontal = MaterialTheme.sharedSpacing.medium)
        ) {
            // The text and the error both come from uiState.newPassword. ImeAction.Next moves the
            // keyboard on to the confirmation field.
            UnderlinedTextField(
                label = stringResource(id = R.string.NewPassword_NewInput_Hint),
                value = uiState.newPassword.text,
                onValueChange = onNewPasswordChange,
                errorText = uiState.newPassword.errorText,
                isPasswordVisible = uiState.isNewPasswordVisible,
                onVisibilityChange = onNewPasswordVisibilityChange,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                modifier = Modifier
                    .focusRequester(focusRequester)
            )

            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))

            // ImeAction.Done only clears focus here; saving still needs the button in the bottom
            // bar.
            UnderlinedTextField(
                label = stringResource(id = R.string.NewPassword_ConfirmedInput_Hint),
                value = uiState.confirmedPassword.text,
                onValueChange = onConfirmedPasswordChange,
                errorText = uiState.confirmedPassword.errorText,
                isPasswordVisible = uiState.isConfirmedPasswordVisible,
                onVisibilityChange = onConfirmedPasswordVisibilityChange,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    },
                )
            )
        }
    }
}

@Suppress("FunctionNaming")
@Composable
@Preview(showBackground = true)
private fun NewPasswordPreview() {
    // The default NewPasswordUiState with no-op handlers shows the empty form with the button not
    // loading.
    NewPasswordLayout(
        uiState = NewPasswordUiState(),
        isLoading = false,
        onNewPasswordChange = {},
        onConfirmedPasswordChange = {},
        onNewPasswordVisibilityChange = {},
        onConfirmedPasswordVisibilityChange = {},
        onSave = {}
    )
}
