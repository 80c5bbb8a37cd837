/*
 * Change-password screen that binds the view model's form and alert state flows to a stateless
 * content composable and sends every field edit, visibility toggle and submit back to the view
 * model. The form state supplies the field texts, their error texts and whether submit is enabled.
 * The alert state drives the button spinner, a warning dialog or a one-shot effect that leaves the
 * screen. Each dialog or effect is handed back through acknowledgeGeneralEvent once dismissed or
 * handled.
 */
package com.evsara.golfapp.presentation.ui.profile.password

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview

import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.commons.ui.buttons.PrimaryButtonComposable
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.inject
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.textfields.TextFieldComposable

import kotlinx.coroutines.delay

import passwordstate.ChangePasswordState
import alert.AlertState

@Composable
fun ChangePasswordScreen(
    model: ChangePasswordViewModel = inject(),
) {
    // Recomposes the whole screen on every formState emission, so each keystroke round-trips
    // through the view model before the field shows it.
    val state by model.formState.collectAsState()
    // A null alertState means no loading, dialog or effect is active.
    val alertState by model.alertState.collectAsState()
    // The activity is nullable, so the calls on it below are skipped when it is null, but the
    // event is still acknowledged.
    val activity = LocalContext.current.findComponentActivity()

    // The button shows loading only for AlertState.Loading; a dialog or effect state turns the
    // spinner off.
    ChangePasswordScreenContent(
        state = state,
        isLoading = alertState is AlertState.Loading,
        onOldPasswordChange = { model.onOldPasswordChange(it) },
        onNewPasswordChange = { model.onNewPasswordChange(it) },
        onOldPasswordVisibilityChange = { model.onOldPasswordVisibilityChange(it) },
        onNewPasswordVisibilityChange = { model.onNewPasswordVisibilityChange(it) },
        onSubmit = { model.onSubmit() },
    )

    alertState?.let { alert ->
        when (alert) {
            is AlertState.AlertDialogState -> {
                // The dialog stays composed for as long as alertState holds this dialog state;
                // dismissing it reports back through acknowledgeGeneralEvent.
                warningAlert(
                    alert = alert.alert,
                    onDismiss = { model.acknowledgeGeneralEvent() }
                )
            }
            is AlertState.AlertEffect -> {
                // The screen is popped before the alert is shown, so the alert goes to the hosting
                // activity rather than this screen. It is skipped if that activity is not an
                // AlertActivity. This runs once per effect from a LaunchedEffect, not on every
                // recomposition while alertState still holds the effect.
                LaunchedEffect(alert) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    // A null alert payload still pops the screen, just without any message.
                    alert.alert?.let { alertData ->
                        (activity as? AlertActivity)?.showAlert(alert = alertData)
                    }
                    // Acknowledged last, after the back press and the alert request have been
                    // issued.
                    model.acknowledgeGeneralEvent()
                }
            }
            else -> {}
        }
    }
}

@Composable
private fun ChangePasswordScreenContent(
    state: ChangePasswordState,
    isLoading: Boolean,
    onOldPasswordChange: (String) -> Unit,
    onNewPasswordChange: (String) -> Unit,
    onOldPasswordVisibilityChange: (Boolean) -> Unit,
    onNewPasswordVisibilityChange: (Boolean) -> Unit,
    onSubmit: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester survives recompositions; it is attached only to the
    // old-password field.
    val focusRequester = remember { FocusRequester() }

    // Focus the old password field shortly after the screen is shown.
    LaunchedEffect(Unit) {
        // The wait lets the field compose and attach its focusRequester modifier before focus is
        // requested; LaunchedEffect(Unit) repeats this only when the screen re-enters composition.
        delay(300)
        focusRequester.requestFocus()
    }

    // The submit button sits in the bottom action bar, outside the scrolling content, so it stays
    // visible while the fields scroll.
    DefaultScrollableToolbarScreen(
        title = stringResource(id = R.string.ChangePassword_Title),
        uiTopSpacer = MaterialTheme.sharedSpacing.extraLarge,
        bottomActionBar = {
            PrimaryButtonComposable(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.ChangePassword_Btn),
                enabled = state.isSubmitEnabled,
                isLoading = isLoading,
                onClick = onSubmit,
            )
        }
    ) {
        // Each error comes straight from the state, so the view model decides when and what to
        // show.
        TextFieldComposable(
            modifier = Modifier.focusRequester(focusRequester),
            title = stringResource(id = R.string.ChangePassword_OldPasswordTitle),
            text = state.oldPassword.text,
            onValueChanged = onOldPasswordChange,
            isPasswordVisible = state.isOldPasswordVisible,
            onPasswordVisibilityChange = onOldPasswordVisibilityChange,
            error = state.oldPassword.errorText,
            imeAction = ImeAction.Next
        )

        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.extraLarge))

        // On Done the keyboard action only clears focus; it does not call onSubmit, so the user
        // must still press the button.
        TextFieldComposable(
            title = stringResource(id = R.string.ChangePassword_NewPasswordTitle),
            text = state.newPassword.text,
            onValueChanged = onNewPasswordChange,
            isPasswordVisible = state.isNewPasswordVisible,
            onPasswordVisibilityChange = onNewPasswordVisibilityChange,
            error = state.newPassword.errorText,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ChangePasswordScreenContentPreview() {
    // Renders the default ChangePasswordState with no-op callbacks and no spinner, so it needs no
    // view model.
    ChangePasswordScreenContent(
        state = ChangePasswordState(),
        isLoading = false,
        onOldPasswordChange = {},
        onNewPasswordChange = {},
        onOldPasswordVisibilityChange = {},
        onNewPasswordVisibilityChange = {},
        onSubmit = {},
    )
}
