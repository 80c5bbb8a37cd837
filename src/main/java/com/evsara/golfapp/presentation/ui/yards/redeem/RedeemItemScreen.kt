/*
 * Shows the redeem-item flow for yards by binding a RedeemItemViewModel to the shared
 * YardsRedeemItemScreen layout. It loads the given input once, then reads three flows from the
 * model: UI state, one-off events and alert state. The alert state also decides the loading flag.
 * Each user action is forwarded to the model or a navigator. Two overlays are layered on top: the
 * add-card screen while an add-card event is pending, and a warning dialog while the alert state
 * holds a dialog model.
 */
package com.evsara.golfapp.presentation.ui.yards.redeem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.payment.addcard.addCardScreen
import com.evsara.golfapp.presentation.ui.yards.commons.navigation.YardsNavigator
import com.evsara.shared.presentation.ui.common.viewmodel.injectLifecycle
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.yards.redeem.RedeemItemPreviewParamProvider
import com.evsara.shared.presentation.ui.yards.redeem.YardsRedeemItemScreen
import redeem.RedeemItemInput
import redeemstate.RedeemEvent
import redeemstate.RedeemItemUiState
import alert.AlertState as ViewState

@Composable
fun RedeemItemScreen(
    // Falls back to a Hilt view model bound to the current lifecycle owner
    model: RedeemItemViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<RedeemItemViewModel>().also { model ->
            model.injectLifecycle(lifecycleOwner)
        }
    },
    input: RedeemItemInput,
    navigator: AppNavigator,
    yardsNavigator: YardsNavigator,
    onDismiss: () -> Unit,
) {
    // The Unit key runs loadInput only when the composable first enters composition. A different
    // input passed on a later recomposition is not reloaded.
    LaunchedEffect(Unit) {
        model.loadInput(input = input)
    }

    // Each collectAsState call recomposes the screen on every new emission, and reading value here
    // takes the current snapshot.
    val uiState = model.uiStateFlow.collectAsState().value
    val events = model.eventsFlow.collectAsState().value
    val alertState = model.state.collectAsState().value

    // View orders (onBackClick) and dismiss both reset the view state before calling onDismiss;
    // only View orders also opens the orders.
    YardsRedeemItemScreen(
        state = uiState,
        isLoading = alertState is ViewState.Loading,
        onPaymentMethodCheckChange = { id ->
            model.onPaymentMethodCheckChange(id)
        },
        onChangeCardClick = {
            model.onChangeCardClick()
        },
        onBrasaVioReload = {
            navigator.toBrasaVioReload()
        },
        onBackClick = {
            yardsNavigator.navigateToOrders()
            model.resetViewState()
            onDismiss()
        },
        onPayClick = {
            model.onPayClick()
        },
        onDismiss = {
            model.resetViewState()
            onDismiss()
        }
    )
    // The add-card screen is composed only while eventsFlow holds AddCardRequested. Going back
    // calls onCardChanged and success calls acknowledgeEvent, so the overlay stays until the model
    // emits a different event.
    if (events == RedeemEvent.AddCardRequested) {
        addCardScreen(
            onBack = { model.onCardChanged() },
            onSuccess = { model.acknowledgeEvent() }
        )
    }
    // Dismissing the warning calls the caller's onDismiss first and then acknowledgeGeneralEvent.
    // Unlike the two dismiss paths above, resetViewState is not called here.
    if (alertState is ViewState.AlertDialogState) {
        warningAlert(
            model = alertState.model,
            dismiss = {
                onDismiss()
                model.acknowledgeGeneralEvent()
            }
        )
    }
}

/**
 * Renders the layout once for each state from RedeemItemPreviewParamProvider, with loading off and
 * no-op callbacks, so no view model or navigator is needed.
 */
@Preview
@Composable
private fun RedeemItemPreview(@PreviewParameter(RedeemItemPreviewParamProvider::class) state: RedeemItemUiState) {
    YardsRedeemItemScreen(
        state = state,
        isLoading = false,
        onPaymentMethodCheckChange = {},
        onChangeCardClick = {},
        onBrasaVioReload = {},
        onBackClick = {},
        onPayClick = {},
        onDismiss = {}
    )
}
