/*
 * Shows the email update form and connects it to EmailUpdateViewModel, which exposes three flows
 * collected as Compose state: the form UI state, one-off events and an alert state. Typing calls
 * back into the model, and so does the continue button. A Submit event sends the navigator to
 * email confirmation with the entered address. An alert dialog state shows a warning. By default
 * the model comes from Hilt and is bound to the current lifecycle owner before use.
 */
package com.evsara.golfapp.presentation.ui.profile.email.update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.profile.commons.navigation.ProfileNavigator
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.profile.email.update.EmailUpdateContent
import emailupdate.EmailUpdateEvent
import emailupdate.EmailUpdateUiState
import giveaway.model.InputFieldViewData
import alert.AlertState
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun EmailUpdatePreview() {
    // Previews the form with an empty field and continue disabled; the two no-op lambdas fill the
    // email change and continue click callbacks.
    EmailUpdateContent(
        EmailUpdateUiState(InputFieldViewData(""), isContinueEnabled = false),
        {},
        {}
    )
}

@Composable
fun EmailUpdateScreen(
    navigator: ProfileNavigator,
    model: EmailUpdateViewModel = hiltViewModel<EmailUpdateViewModel>().also { model ->
        model.bindLifecycle(LocalLifecycleOwner.current)
    },
) {
    val uiState by model.getUiState().collectAsState()
    val event by model.getEvents().collectAsState()
    val alertState by model.state.collectAsState()
    EmailUpdateContent(
        uiState,
        model::onEmailChange,
        model::onContinueClick
    )

    when (val e = event) {
        is EmailUpdateEvent.Submit -> {
            // Submit is handled once per event in an effect, and is acknowledged right after.
            LaunchedEffect(e) {
                navigator.toConfirmEmailUpdate(e.email)
                model.acknowledgeEvent()
            }
        }
        else -> {}
    }

    // The warning's dismissal goes to acknowledgeGeneralEvent, separate from the acknowledgeEvent
    // used for Submit.
    when (val s = alertState) {
        is AlertState.AlertDialogState -> warningAlert(
            alert = s.alert,
            onDismiss = model::acknowledgeGeneralEvent
        )
        else -> {}
    }
}
