/*
 * Draws the yards spin wheel screen and turns the view model's wheel events into wheel animation,
 * navigation, a reminder view or a warning dialog. Three model flows are collected as Compose
 * state, so any new value recomposes the screen. The current wheel event feeds both a keyed effect
 * and a branch that runs during composition. One remembered wheel state is shared by the drawn
 * wheel and by the effect that spins or settles it.
 */
package com.evsara.golfapp.presentation.ui.spin

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.yards.reminder.views.ReminderView
import com.evsara.shared.presentation.ui.yards.spin.YardsSpinPreviewProvider
import com.evsara.shared.presentation.ui.yards.spin.YardsSpinScreen
import com.evsara.shared.presentation.ui.yards.spin.views.wheel.state.rememberWheelState
import spinwheel.WheelState
import spinwheel.WheelUiState

@Composable
fun SpinScreen(
    navigator: AppNavigator,
    // Hilt view model bound to the current lifecycle owner
    model: SpinViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<SpinViewModel>().also { observeLifecycle(it, lifecycleOwner) }
    }
) {
    val uiState = model.uiState.collectAsState().value
    val wheelEvent = model.eventFlow.collectAsState().value
    val alertState = model.state.collectAsState().value

    // Remembered, so it survives recompositions and the effect below acts on the same wheel that
    // YardsSpinScreen draws.
    val wheelState = rememberWheelState()

    YardsSpinScreen(
        viewState = uiState,
        wheelState = wheelState,
        onNotifyCheckChanged = model::onNotifyCheckChanged,
        onButtonClick = model::onButtonClick
    )

    // Keyed on the event: a new value cancels the running block and starts it again with that
    // value.
    LaunchedEffect(wheelEvent) {
        when (wheelEvent) {
            is WheelState.Spin -> {
                // Passes the event's weights and two model callbacks, one for the generated result
                // and one for completion.
                wheelState.spin(wheelEvent.weights, model::onSpinResultGenerated, model::onSpinCompleted)
            }

            is WheelState.Idle -> {
                wheelState.settle()
                // Called only after settle returns, so the Idle event is acknowledged once the
                // wheel is settled.
                model.acknowledgeEvent()
            }

            else -> Unit
        }
    }

    // This runs in composition. Failed is handled once per event in an effect; Stopped is handled
    // on every recomposition while the event holds that value.
    when (wheelEvent) {
        WheelState.Failed -> {
            LaunchedEffect(wheelEvent) {
                navigator.openYards()
                model.acknowledgeEvent()
            }
        }

        WheelState.Stopped -> {
            ReminderView(onAcknowledge = model::acknowledgeEvent)
        }

        else -> Unit
    }

    // Shown only for the AlertDialogState case; dismissing it calls acknowledgeGeneralEvent rather
    // than acknowledgeEvent.
    if (alertState is AlertState.AlertDialogState) {
        warningAlert(alert = alertState.alert, onDismiss = { model.acknowledgeGeneralEvent() })
    }
}

@Preview
@Composable
private fun SpinPreview(@PreviewParameter(YardsSpinPreviewProvider::class) state: WheelUiState) {
    YardsSpinScreen(
        viewState = state,
        wheelState = rememberWheelState(),
        onNotifyCheckChanged = { },
        onButtonClick = { }
    )
}
