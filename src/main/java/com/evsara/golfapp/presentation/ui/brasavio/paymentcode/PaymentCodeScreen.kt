package com.evsara.golfapp.presentation.ui.brasavio.paymentcode

import alert.AlertState
import analytics.EventParams
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.brasavio.commons.navigation.BrasaVioNavigator
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.brasavio.paymentcode.PaymentCodeScreen
import event.PaymentCodeEvent
import events.AnalyticsEvent
import viewstate.PaymentCodeViewState

/**
 * Renders the stateless overload directly, with no view model or navigator.
 */
@Preview
@Composable
private fun PaymentCodePreview() {
    PaymentCodeScreen(
        PaymentCodeViewState(
            shouldOpenCameraOnFirstTime = true,
            showManualPayment = false,
            hiCashAvailable = false
        ),
        onMessageChanged = {},
        onScanClicked = {}
    )
}

@Composable
fun PaymentCodeScreen(
    navigator: BrasaVioNavigator,
    model: PaymentCodeViewModel = hiltViewModel<PaymentCodeViewModel>()
        .bindLifecycle(lifecycleOwner = LocalLifecycleOwner.current)
) {
    val viewState = model.viewState.collectAsState()
    val event = model.events.collectAsState()
    val alertState = model.state.collectAsState()

    PaymentCodeScreen(
        viewState = viewState.value,
        onMessageChanged = { model.onCodeEntered(it) },
        onScanClicked = {
            model.trackEvent(
                AnalyticsEvent.Empty.EnterCodeScanQrBtn(
                    isCameraPermissionsGranted = EventParams.Value.ToggleState.fromBoolean(model.isCameraPermissionGranted())
                )
            )
            navigator.navigateToScanQr()
        }
    )

    // Leave the screen once the payment flow reports it is finished
    if (event.value == PaymentCodeEvent.Finished) {
        // Events arrive as state, so Finished stays set until acknowledged; without the
        // acknowledge every recomposition would run navigateBack again.
        navigator.navigateBack()
        model.acknowledgeEvent()
    }

    if (alertState.value is AlertState.AlertDialogState) {
        // State.value is a getter, so the is-check above cannot smart-cast it and the explicit
        // cast is needed.
        val warningAlertState = alertState.value as AlertState.AlertDialogState
        // Shown for as long as the state holds a dialog; dismissing clears it through the view
        // model.
        warningAlert(
            alert = warningAlertState.alert,
            onDismiss = { model.acknowledgeGeneralEvent() }
        )
    }
}
