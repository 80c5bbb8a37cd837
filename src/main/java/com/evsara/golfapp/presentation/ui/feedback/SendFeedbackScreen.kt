/*
 * Shows the feedback form and turns the view model's alert state into on-screen feedback. Typing
 * and tapping send are passed to the view model, and `isLoading` is true only while the alert
 * state is `Loading`. A dialog state is shown as a warning that is cleared on dismiss. An effect
 * state leaves the screen, hands the alert to the host activity and then clears the event.
 */
package com.evsara.golfapp.presentation.ui.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.feedback.SendFeedbackContent
import feedback.SendFeedbackUiState
import alert.AlertState

@Composable
fun SendFeedbackScreen(
    model: SendFeedbackViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        // Bind the injected view model to the current lifecycle owner
        hiltViewModel<SendFeedbackViewModel>().also { it.observeLifecycle(lifecycleOwner) }
    }
) {
    // The form text and the alert come from two separate flows, so the form keeps its message
    // while the alert state changes.
    val uiState = model.getUiState().collectAsState().value
    val alert = model.state.collectAsState().value
    val activity = LocalContext.current.findComponentActivity()

    SendFeedbackContent(
        state = uiState,
        isLoading = alert is AlertState.Loading,
        onValueChange = {
            model.onMessageChange(it)
        },
        onSend = { model.sendFeedback() }
    )

    when(alert) {
        is AlertState.AlertDialogState -> {
            // Dismissing acknowledges the event, so the state leaves `AlertDialogState` and the
            // dialog is no longer composed.
            warningAlert(alert = alert.alert, onDismiss = { model.acknowledgeGeneralEvent() })
        }
        is AlertState.AlertEffect -> {
            // Only an effect with a non-null alert does anything, and keying the effect on the
            // state runs it once per new effect rather than on every recomposition.
            alert.alert?.let { effectAlert ->
                LaunchedEffect(alert) {
                    // Going back first leaves this screen, and the alert is then shown by the
                    // activity rather than by this screen.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    if(activity is AlertActivity)
                        activity.showAlert(effectAlert)
                    // This runs last and even when the activity is null, so the event is cleared
                    // even if no navigation or alert happened.
                    model.acknowledgeGeneralEvent()
                }
            }
        }
        else -> Unit
    }
}

/**
 * Both previews leave `canSend` at its default and differ only in whether the message is empty.
 */
@Preview
@Composable
private fun SendFeedbackContentEmptyPreview() {
    SendFeedbackContent(
        state = SendFeedbackUiState(message = ""),
        isLoading = false,
        onValueChange = {},
        onSend = {}
    )
}

@Preview
@Composable
private fun SendFeedbackContentNotEmptyPreview() {
    SendFeedbackContent(
        state = SendFeedbackUiState(message = "Hello!"),
        isLoading = false,
        onValueChange = {},
        onSend = {}
    )
}
