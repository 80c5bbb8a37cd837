/*
 * Bridges the view model to the stateless payment code screen. It collects view state, events and
 * alert state as Compose state. Code edits go to onCodeEntered, and a scan click logs an analytics
 * event before it navigates to the scanner. A Success event leads to the summary screen, and an
 * alert dialog state draws a warning whose dismissal is handed back to the view model.
 */
package com.evsara.golfapp.presentation.ui.brasavio.paymentcode

import alert.AlertState
import analytics.EventParam.EventParams
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.brasavio.commons.navigation.BrasaVioNavigator
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.brasavio.paymentcode.PaymentCodeScreen
import event.PaymentCodeEvent
import app.analytics.events.AnalyticsEvent
import paymentcode.PaymentCodeViewState

/**
 * Renders the stateless overload with a default view state and no-op callbacks, so it needs no
 * view model or navigator.
 */
@Preview
@Composable
private fun PaymentCodePreview() {
    PaymentCodeScreen(
        PaymentCodeViewState(),
        onCodeValueChange = {},
        onScanClick = {}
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
        onCodeValueChange = { model.onCodeEntered(it) },
        onScanClick = {
            model.trackEvent(
                AnalyticsEvent.BrasaVio.EnterCodeScanQRBtn(
                    EventParams.ToggleState.fromBoolean(model.cameraPermissionGranted)
                )
            )
            navigator.navigateToScan()
        }
    )

    // Go on to paying once the code's payment has been found
    if (event.value == PaymentCodeEvent.Success) {
        // Events arrive as state, so Success stays set until acknowledged; without the
        // acknowledge every recomposition would navigate again.
        navigator.navigateToBrasaVioSummary()
        model.acknowledgeEvent()
    }

    if (alertState.value is AlertState.AlertDialogState) {
        // The explicit cast is needed because State.value is a property getter, so Kotlin cannot
        // smart-cast it after the is check.
        val warningAlertState = alertState.value as AlertState.AlertDialogState
        warningAlert(
            alert = warningAlertState.alert,
            onDismiss = { model.acknowledgeGeneralEvent() }
        )
    }
}
