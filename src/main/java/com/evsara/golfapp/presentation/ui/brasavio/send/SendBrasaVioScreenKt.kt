/*
 * Connects the send view model to a stateless send layout, then shows a warning dialog or a
 * contact summary depending on the alert state. The view model's item and alert flows are
 * collected as Compose state, so every emission recomposes the screen. User input and the confirm
 * action go back to the view model through method references, while reload goes to the navigator.
 * Both the dialog and the summary call acknowledgeGeneralEvent when they close.
 */
package com.evsara.golfapp.presentation.ui.brasavio.send

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.brasavio.common.views.SendContactSummary
import com.evsara.shared.presentation.ui.brasavio.send.SendBrasaVioItemProvider
import com.evsara.shared.presentation.ui.brasavio.send.SendBrasaVioScreen
import brasavio.BrasaVioSendItem

/**
 * Previews the stateless overload with each item from the provider and no-op callbacks, in the
 * not-loading state.
 */
@Preview
@Composable
private fun SendBrasaVioLayoutPreview(
    @PreviewParameter(SendBrasaVioItemProvider::class) item: BrasaVioSendItem,
) {
    SendBrasaVioScreen(
        viewState = item,
        onReloadBrasaVioClick = {},
        onAmountChange = {},
        onMessageChange = {},
        isLoading = false,
        onConfirmClick = {}
    )
}

@Composable
fun SendBrasaVioScreen(
    commonNavigator: AppNavigator,
    // Hilt view model bound to the current lifecycle owner
    model: SendBrasaVioViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<SendBrasaVioViewModel>().also { it.bindLifecycleOwner(lifecycleOwner) }
    }
) {

    val brasaVioSendItem by model.sendItem.collectAsState()

    val alertState by model.state.collectAsState()

    // The activity may be null; it is used only to trigger a back press when the summary closes.
    val activity = findComponentActivity(LocalContext.current)

    val keyboardController = LocalSoftwareKeyboardController.current

    // Arguments are positional, in this order: item, reload, amount, message, loading flag,
    // confirm. The loading flag is true only while the state is AlertState.Loading. The empty
    // trailing lambda fills the overload's last function parameter.
    SendBrasaVioScreen(
        brasaVioSendItem,
        commonNavigator::toBrasaVioReload,
        model::onAmountChange,
        model::onMessageChange,
        alertState is AlertState.Loading,
        model::sendBrasaVio,
    ) {
    }

    alertState.let { state ->
        if (state is AlertState.AlertDialogState) {
            // Closing the warning acknowledges the event through the view model.
            warningAlert(alert = state.alert) {
                model.acknowledgeGeneralEvent()
            }
        } else if (state is AlertState.AlertEffect) {
            // If an AlertEffect arrives while the item is not a contact send, the event is
            // acknowledged and composition returns early, so nothing is shown.
            val sendPayment = (brasaVioSendItem as? BrasaVioSendItem.BrasaVioSendContact)
                ?: run {
                    model.acknowledgeGeneralEvent()
                    return
                }
            // The keyboard is hidden before the summary appears so it does not cover it.
            keyboardController?.hide()
            SendContactSummary(
                name = sendPayment.name,
                amount = sendPayment.amount,
                onDismissRequest = {
                    model.acknowledgeGeneralEvent()
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            )
        }
    }
}
