/*
 * Connects ConfirmEmailUpdateViewModel to the stateless ConfirmEmailUpdateScreen overload and
 * turns the model's output into navigation, alerts and keyboard changes. Three flows are
 * collected: the view state, one-shot events and a separate alert state. Every event handled here
 * except Error is acknowledged right after it is acted on, so the next recomposition does not run
 * it again. The alert state controls only the enabled flag and the keyboard. The preview renders
 * the stateless overload with fixed sample values.
 */
package com.evsara.golfapp.presentation.ui.profile.email.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.profile.commons.navigation.ProfileNavigator
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.presentation.ui.profile.email.confirm.ConfirmEmailUpdateScreen
import alert.AlertState
import androidx.compose.ui.tooling.preview.Preview
import viewevent.ConfirmEmailUpdateEvent
import viewstate.ConfirmEmailUpdateViewState

@Composable
fun ConfirmEmailUpdateScreen(
    navigator: ProfileNavigator,
    commonNavigator: AppNavigator,
    model: ConfirmEmailUpdateViewModel = run {
        // Default expressions are evaluated on every call, so bindLifecycleOwner runs on each
        // recomposition that uses this default.
        val lifecycleOwner = LocalLifecycleOwner.current
        // hiltViewModel gives back the instance scoped to the current destination, and the
        // composition's lifecycle owner is passed to it so it can observe lifecycle callbacks.
        hiltViewModel<ConfirmEmailUpdateViewModel>().also { it.observeLifecycle(lifecycleOwner) }
    },
) {
    // The by delegate re-reads the state on each recomposition, so the screen always draws the
    // latest view state.
    val state by model.getUiState().collectAsState()
    // The value is read directly so it can be type-checked in the when block below.
    val event = model.getEvents().collectAsState().value
    val alertState = model.state.collectAsState().value

    // If the hosting activity is not an AlertActivity, this is null and the success alert is
    // skipped.
    val activity = findComponentActivity(LocalContext.current) as? AlertActivity
    val keyboardController = LocalSoftwareKeyboardController.current

    // isLoading is true only while the current event is SendingCode and false for every other
    // event.
    val isLoading = event is ConfirmEmailUpdateEvent.SendingCode
    // While the alert flow is loading, the inputs are disabled through isEnabled.
    val isAlertLoading = alertState is AlertState.Loading

    ConfirmEmailUpdateScreen(
        viewState = state,
        isLoading = isLoading,
        isEnabled = !isAlertLoading,
        onCodeChange = model::onEmailChanged,
        onContinueClick = model::onConfirmClick,
        onResendCodeClick = model::onResendCodeClick,
        onBack = model::onBackClick
    )
    // This runs during composition, so each branch must acknowledge its event or it will be
    // handled again on the next recomposition.
    when (event) {
        is ConfirmEmailUpdateEvent.NavigateBack -> {
            commonNavigator.navigateUp()
            model.acknowledgeEvent()
        }

        is ConfirmEmailUpdateEvent.Close -> {
            // Close finishes with false, so the caller sees that the email was not updated.
            navigator.finishWithResult(false)
            model.acknowledgeEvent()
        }

        is ConfirmEmailUpdateEvent.EmailUpdated -> {
            // The success alert is raised on the activity before the flow finishes with true.
            activity?.showAlert(
                AlertDefaults(
                    title = stringResource(R.string.UpdateEmail_SuccessTitle),
                    message = stringResource(R.string.UpdateEmail_SuccessDescription),
                    type = AlertDefaults.Type.Success
                )
            )
            navigator.finishWithResult(true)
            model.acknowledgeEvent()
        }

        is ConfirmEmailUpdateEvent.Error -> {
            // The error is not acknowledged here. It stays until the alert is dismissed, which
            // calls acknowledgeEvent.
            warningAlert(
                alert = AlertDefaults(
                    title = stringResource(R.string.General_Error_Title),
                    message = (event as ConfirmEmailUpdateEvent.Error).message,
                    type = AlertDefaults.Type.Error
                ),
                onDismiss = model::acknowledgeEvent
            )
        }

        else -> Unit
    }

    // While the alert state is loading, the keyboard is hidden and no dialog is shown.
    if (isAlertLoading) {
        keyboardController?.hide()
    } else {
        when (val state = alertState) {
            is AlertState.AlertDialogState -> {
                // Dismissing this dialog calls acknowledgeGeneralEvent, which is separate from the
                // acknowledgeEvent used for the event flow.
                warningAlert(
                    alert = state.alert,
                    onDismiss = { model.acknowledgeGeneralEvent() }
                )
                // This runs on every composition while the dialog state holds, so the keyboard
                // stays requested alongside the dialog.
                keyboardController?.show()
            }

            else -> Unit
        }
    }
}

@Suppress("UnusedPrivateMember")
@Preview
@Composable
private fun ConfirmEmailUpdatePreview() {
    // The sample state shows a header whose highlighted parts are substrings of the full text.
    // Loading is off and the inputs are enabled.
    ConfirmEmailUpdateScreen(
        viewState = ConfirmEmailUpdateViewState(
            header = ConfirmEmailUpdateViewState.Header(
                title = "Create Account",
                subtitle = HighlightedText(
                    "Enter the code received at john.doe@mail.example to create your account.",
                    "john.doe@mail.example"
                ),
                withPassword = HighlightedText(
                    "Can't receive your emails? Use Password",
                    "Use Password"
                )
            )
        ),
        isLoading = false,
        isEnabled = true,
        onCodeChange = {},
        onContinueClick = {},
        onResendCodeClick = {},
        onBack = {}
    )
}
