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
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.AlertModel
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.presentation.ui.onboarding.signon.views.OnboardingErrorContent
import com.evsara.shared.presentation.ui.profile.email.confirm.confirmEmailUpdateScreen
import general.AlertState
import preview.AppPreview
import viewevent.ConfirmEmailUpdateEvent
import viewstate.ConfirmEmailUpdateViewState

@Composable
fun ConfirmEmailUpdateScreen(
    navigator: ProfileNavigator,
    commonNavigator: AppNavigator,
    model: ConfirmEmailUpdateViewModel = run {
        // Default expressions are evaluated on every call, so observeLifecycle runs on each
        // recomposition that uses this default.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<ConfirmEmailUpdateViewModel>().also { it.observeLifecycle(lifecycleOwner) }
    },
) {
    val state by model.uiState.collectAsState()
    // Events are read as the current value, not consumed, so each handled branch acknowledges its
    // event.
    val event = model.events.collectAsState().value
    val alertState = model.state.collectAsState().value

    // This is null when the host is not an AlertActivity. The success alert is then skipped, but
    // the result is still returned.
    val activity = LocalContext.current.findComponentActivity() as? AlertActivity
    val keyboardController = LocalSoftwareKeyboardController.current

    val isLoading = event is ConfirmEmailUpdateEvent.Loading
    val isAlertLoading = alertState is AlertState.Loading

    confirmEmailUpdateScreen(
        state = state,
        isLoading = isLoading,
        isAlertLoading = isAlertLoading,
        onCodeChanged = model::onCodeChange,
        onButtonClick = model::onContinueClick,
        onNavigateClick = model::onResendCodeClick,
        onBackClick = model::onBackClick
    )
    // Without acknowledgeEvent, the next recomposition would see the same event and navigate or
    // finish again.
    when (event) {
        is ConfirmEmailUpdateEvent.NavigateUp -> {
            commonNavigator.navigateUp()
            model.acknowledgeEvent()
        }

        is ConfirmEmailUpdateEvent.Cancelled -> {
            navigator.finishWithResult(false)
            model.acknowledgeEvent()
        }

        is ConfirmEmailUpdateEvent.Success -> {
            // The alert is requested before finishing, while the activity reference is still
            // current.
            activity?.showAlert(
                model = AlertModel(
                    title = stringResource(R.string.UpdateEmail_SuccessTitle),
                    message = stringResource(R.string.UpdateEmail_SuccessDescription),
                    type = AlertModel.Type.Success
                )
            )
            navigator.finishWithResult(true)
            model.acknowledgeEvent()
        }

        is ConfirmEmailUpdateEvent.Error -> {
            // The error is not acknowledged here. It stays until OnboardingErrorContent calls
            // acknowledgeEvent.
            OnboardingErrorContent(
                message = (event as ConfirmEmailUpdateEvent.Error).message,
                goBack = model::onResendConfirmationClick,
                acknowledgeEvent = model::acknowledgeEvent
            )
        }

        else -> Unit
    }

    // While the alert state is loading, any dialog is skipped.
    if (isAlertLoading) {
        keyboardController?.b()
    } else {
        when (val state = alertState) {
            is AlertState.AlertDialogState -> {
                warningAlert(
                    message = state.message,
                    acknowledgeGeneralEvent = { model.acknowledgeGeneralEvent() }
                )
                keyboardController?.a()
            }

            else -> Unit
        }
    }
}

/**
 * Used only for the IDE preview, with sample header text. Nothing calls it, hence the suppression.
 */
@Suppress("UnusedPrivateMember")
@AppPreview
@Composable
private fun ConfirmEmailUpdatePreview() {
    confirmEmailUpdateScreen(
        state = ConfirmEmailUpdateViewState(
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
        isAlertLoading = false,
        onCodeChanged = {},
        onButtonClick = {},
        onNavigateClick = {},
        onBackClick = {}
    )
}
