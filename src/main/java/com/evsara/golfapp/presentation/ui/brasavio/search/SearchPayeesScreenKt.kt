/*
 * SearchPayeesScreen connects SearchPayeesViewModel to the shared PayeesScreen. It passes the
 * signup mode to the view model, collects the view model's state, effect and alert flows, and
 * forwards each user action as a method reference. A Navigate effect opens the payee detail and is
 * then acknowledged. An alert dialog state shows a warning that is acknowledged when dismissed.
 */
package com.evsara.golfapp.presentation.ui.brasavio.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import app.user.fields.SignupField
import com.evsara.golfapp.presentation.ui.brasavio.commons.navigation.BrasaVioNavigator
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import alert.AlertState
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.brasavio.payees.PayeeSearchStateProvider
import com.evsara.shared.presentation.ui.brasavio.payees.PayeesScreen
import com.evsara.shared.presentation.ui.brasavio.payees.models.PayeeSearchEffect
import com.evsara.shared.presentation.ui.brasavio.payees.models.PayeeSearchState

@Composable
fun SearchPayeesScreen(
    navigator: BrasaVioNavigator,
    mode: SignupField,
    onDismiss: () -> Unit,
    model:
    SearchPayeesViewModel = hiltViewModel<SearchPayeesViewModel>().also {
        // When no model is given, Hilt supplies the view model and it is bound to the
        // composition's current lifecycle owner.
        it.bindLifecycle(LocalLifecycleOwner.current)
    }) {

    // Keyed on model, so setMode runs once for each view model instance; a new mode with the same
    // model does not run it again.
    LaunchedEffect(key1 = model) {
        model.setMode(mode)
    }
    
    // Each collectAsState reads the latest value of its flow, and every new emission recomposes
    // this function.
    val state = model.uiState.collectAsState().value
    val effect = model.effect.collectAsState().value
    val alertState = model.state.collectAsState().value
    // PayeesScreen gets the MutableState itself, not its value. It starts true, and this function
    // sets it false only on navigation.
    val loading = remember { mutableStateOf(true) }
    // True only for AlertState.Loading; a dialog state or any other state gives false.
    val isAlertLoading = alertState is AlertState.Loading

    PayeesScreen(
        state = state,
        loading = loading,
        isAlertLoading = isAlertLoading,
        onDismiss = onDismiss,
        onFirstNameChanged = model::onFirstNameChange,
        onLastNameChanged = model::onLastNameChange,
        onEmailChanged = model::onEmailChange,
        onChangeMode = model::onChangeModeClick,
        onSearchClick = model::onSearchClick,
        onPayeeItemClick = model::onPayeeItemClick
    )

    // The effect is a held state value, not a one-shot event, so it stays set until acknowledged.
    // Without acknowledgeEffect, every later recomposition would open the payee again for the same
    // payee.
    if (effect is PayeeSearchEffect.Navigate) {
        loading.value = false
        navigator.navigateToBrasaVioDetail(effect.payee.id)
        model.acknowledgeEffect()
    }

    // The dialog stays on screen while the alert state holds it, and acknowledgeGeneralEvent is the only way
    // it closes here.
    if (alertState is AlertState.AlertDialogState) {
        warningAlert(alert = alertState.alert, onDismiss = {
            model.acknowledgeGeneralEvent()
        })
    }
}

/**
 * Renders PayeesScreen with each state from PayeeSearchStateProvider, with no view model and with
 * callbacks that do nothing.
 */
@Preview
@Composable
private fun SearchPayeesPreview(
    @PreviewParameter(provider = PayeeSearchStateProvider::class) state: PayeeSearchState
) {
    PayeesScreen(state = state,
        loading = remember { mutableStateOf(true) },
        isAlertLoading = false,
        onDismiss = {},
        onFirstNameChanged = {},
        onLastNameChanged = {},
        onEmailChanged = {},
        onChangeMode = {},
        onSearchClick = {},
        onPayeeItemClick = {})
}
