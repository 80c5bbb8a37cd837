/*
 * Runs the scan-to-pay screen. It feeds a lifecycle-bound view model's permission state, one-off
 * events and global alert state into the stateless ScanPaymentScreen composable. It also turns
 * those events into navigation or warning dialogs. A local scanner indicator is set from the
 * permission state and then changed by resume and pause, by a callback from the screen and by
 * alert events. Each handled event ends with an acknowledge call on the model.
 */
package com.evsara.golfapp.presentation.ui.brasavio.scan

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.evsara.golfapp.presentation.ui.brasavio.commons.navigation.BrasaVioNavigator
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.utils.onLifecycleEvent
import com.evsara.shared.presentation.ui.common.utils.openAppSettings
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.brasavio.scan.ScanPaymentScreen
import com.evsara.shared.presentation.ui.utils.qr.QrCodePreviewProvider
import scanpayment.ScanPaymentEvent
import app.ui.markers.QrPermissionState
import scanner.ScannerState

/**
 * Shows the stateless screen for each QrPermissionState from the provider, with no-op callbacks
 * and an Idle scanner.
 */
@Composable
@Preview
private fun ScanPaymentPreview(@PreviewParameter(QrCodePreviewProvider::class) state: QrPermissionState) {
    ScanPaymentScreen(
        state,
        {},
        {},
        ScannerState.Idle,
        {},
        {},
        {}
    )
}

/**
 * By default the model comes from Hilt and is bound to the current LocalLifecycleOwner before use.
 */
@Composable
public fun ScanPaymentScreen(
    navigator: BrasaVioNavigator,
    model: ScanPaymentViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<ScanPaymentViewModel>().also { it.bindLifecycle(lifecycleOwner) }
    },
) {
    val state by model.getViewState().collectAsState()
    val event by model.getEvents().collectAsState()
    val alertState by model.state.collectAsState()

    // May be null, and then the open-settings callback does nothing because of the safe call.
    val activity = findComponentActivity(LocalContext.current)

    // Scanning starts right away only when camera permission is already granted
    var responseIndicator by remember(state) {
        // Keyed on state, so each new permission state rebuilds the indicator and drops any Paused
        // or Error value set before.
        mutableStateOf(
            if (state is QrPermissionState.PermissionGrantedState) ScannerState.Scanning else ScannerState.Idle
        )
    }

    // The fifth callback puts the indicator back to Idle. The sixth passes the scanned value to
    // the model.
    ScanPaymentScreen(
        state,
        { model.onPermissionGranted() },
        { activity?.openAppSettings() },
        responseIndicator,
        { responseIndicator = ScannerState.Idle },
        { model.onCodeScanned(it) },
        { model.onEnterCodeClick() }
    )

    // Resume sets Scanning and pause sets Paused, overriding the value chosen from the permission
    // state.
    onLifecycleEvent { _, lifeCycleEvent ->
        when (lifeCycleEvent) {
            Lifecycle.Event.ON_RESUME -> responseIndicator = ScannerState.Scanning
            Lifecycle.Event.ON_PAUSE -> responseIndicator = ScannerState.Paused
            else -> Unit
        }
    }

    // Event Handling
    when (event) {
        // The model is acknowledged only after the navigation call has been made.
        ScanPaymentEvent.EnterCodeEvent -> {
            navigator.navigateToPaymentCode()
            model.acknowledgeEvent()
        }

        ScanPaymentEvent.CodeScannedEvent -> {
            navigator.navigateToBrasaVioSummary()
            model.acknowledgeEvent()
        }

        is ScanPaymentEvent.ShowAlertEvent -> {
            // The scanner shows Error while the alert is up. The model is acknowledged only when
            // the dialog is dismissed.
            responseIndicator = ScannerState.Error
            event?.let {
                warningAlert(
                    alert = (it as ScanPaymentEvent.ShowAlertEvent).alert,
                    onDismiss = {
                        model.acknowledgeEvent()
                    })
            }

        }

        else -> Unit
    }

    //Global Events Handling
    when (val v = alertState) {
        is AlertState.AlertDialogState -> {
            // These alerts come from model.state, apart from screen events, and are cleared
            // through acknowledgeGeneralEvent.
            warningAlert(
                alert = v.alert,
                onDismiss = { model.acknowledgeGeneralEvent() },
            )
        }

        else -> Unit
    }
}
