/*
 * Connects the shared pay layout to a Hilt view model and the app navigator, and draws overlays
 * from the model's alert stream. The model exposes two flows. The view state feeds the layout. The
 * alert state sets the loading flag and can show either a warning dialog or a payment summary.
 * Each overlay reports its dismissal back through acknowledgeGeneralEvent. A preview renders the
 * same layout with empty callbacks.
 */
package com.evsara.golfapp.presentation.ui.brasavio.pay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.brasavio.common.views.SendContactSummary
import com.evsara.shared.presentation.ui.brasavio.pay.PayBrasaVioStatePreviewProvider
import viewstate.ViewState
import alert.AlertState

@Composable
fun PayBrasaVioScreen(
    commonNavigator: AppNavigator,
    model: PayBrasaVioViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The lifecycle hookup only runs when the caller passes no model, since it sits inside the
        // default argument.
        hiltViewModel<PayBrasaVioViewModel>().also { it.observeLifecycle(lifecycleOwner) }
    }
) {
    val state = model.getViewState().collectAsState()
    val alertState = model.state.collectAsState()
    // The activity is treated as nullable. Without one, closing the summary still acknowledges the
    // event but does not navigate back.
    val activity = findComponentActivity(LocalContext.current)

    // The shared layout has the same name as this function and is not imported, so it is called by
    // its fully qualified name.
    com.evsara.shared.presentation.ui.brasavio.pay.PayBrasaVioScreen(
        viewState = state.value, onReloadBrasaVioClick = commonNavigator::toBrasaVioReload,
        onAmountChange = model::onAmountChange,
        onTipAmountChange = model::onTipAmountChange,
        onMessageChange = model::onMessageChange,
        isLoading = alertState.value is AlertState.Loading,
        onConfirmClick = model::payBrasaVio,
    )
    when (val overlayState = alertState.value){
        is AlertState.AlertDialogState -> {
            // Dismissing the warning acknowledges the event, so the model's alert state can move
            // on from this dialog.
            warningAlert(alert = overlayState.alert) {
                model.acknowledgeGeneralEvent()
            }
        }
        is AlertState.AlertEffect->{
            // The result is only shown once the screen state has loaded; otherwise the event is dropped
            when(val stateEffect = state.value){
                is ViewState.LoadedState -> {
                    SendContactSummary(
                        name = stateEffect.title,
                        amount = stateEffect.buttonAmount
                    ) {
                        model.acknowledgeGeneralEvent()
                        // Acknowledging first and then pressing back closes the summary and leaves
                        // the pay screen.
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
                else -> {
                    model.acknowledgeGeneralEvent()
                }
            }
        }
        else -> {
        }
    }
}

@Composable
@Preview
private fun SendBrasaVioLayoutPreview(
    @PreviewParameter(PayBrasaVioStatePreviewProvider::class) state: ViewState
) {
    // Each state from PayBrasaVioStatePreviewProvider renders with loading off.
    com.evsara.shared.presentation.ui.brasavio.pay.PayBrasaVioScreen(
        viewState = state, onReloadBrasaVioClick = {},
        onAmountChange = {},
        onTipAmountChange = {},
        onMessageChange = {},
        isLoading = false,
        onConfirmClick = {},
    )
}
