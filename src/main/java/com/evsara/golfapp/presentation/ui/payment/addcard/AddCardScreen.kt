/*
 * Shows the add-card form and links its field edits, submit and dismiss to AddCardViewModel, then
 * reacts to the view model's alert state. The form contents and the alert state come from two
 * separate flows, and the screen recomposes when either one emits. A dialog state shows a warning
 * until the user dismisses it. An effect state with an alert passes that alert to the host
 * activity, finishes the flow through onComplete and then acknowledges the event. Dismissing the
 * sheet notifies the caller first and then calls initData on the view model.
 */
package com.evsara.golfapp.presentation.ui.payment.addcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.bindToLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.payment.card.AddCardPreviewProvider
import com.evsara.shared.presentation.ui.payment.card.addCardScreen
import cardform.CardFormState
import alert.AlertState

@Composable
@Preview
private fun AddCardPreview(@PreviewParameter(AddCardPreviewProvider::class) cardFormState: CardFormState) {
    // The preview uses no-op callbacks, so it renders each supplied CardFormState without any view
    // model.
    addCardScreen(
        cardFormState = cardFormState,
        loading = false,
        onCardNumberChange = {},
        onExpiryDateChange = {},
        onPostalCodeChange = {},
        onNameChange = {},
        onLastNameChange = {},
        onSubmit = {},
        onDismiss = {},
    )
}

@Composable
fun AddCardScreen(
    onComplete: () -> Unit,
    onDismiss: () -> Unit,
    // The injected view model is bound to the current lifecycle owner
    viewModel: AddCardViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<AddCardViewModel>().also { bindToLifecycle(it, lifecycleOwner) }
    },
) {
    val cardFormState = viewModel.getCardViewState().collectAsState().value
    val state = viewModel.state.collectAsState().value

    val activity = findComponentActivity(LocalContext.current)
    // The cast is keyed on the activity, so it runs again only when the activity changes. It is
    // null when the host is not an AlertActivity, and in that case an effect alert is not shown
    // but onComplete still runs.
    val alertActivity = remember(activity) {
        when (activity) {
            is AlertActivity -> activity
            else -> null
        }
    }
    addCardScreen(
        cardFormState = cardFormState,
        loading = state is AlertState.Loading,
        onCardNumberChange = viewModel::onCardNumberChange,
        onExpiryDateChange = viewModel::onExpiryDateChange,
        onPostalCodeChange = viewModel::onPostalCodeChange,
        onNameChange = viewModel::onFirstNameChange,
        onLastNameChange = viewModel::onLastNameChange,
        onSubmit = viewModel::save,
        onDismiss = {
            onDismiss()
            viewModel.initData()
        },
    )
    // Rebinding state lets each branch smart-cast it and read its alert.
    when (val state = state) {
        is AlertState.AlertDialogState -> {
            warningAlert(
                alert = state.alert,
                onDismiss = {
                    viewModel.acknowledgeGeneralEvent()
                },
            )
        }
        is AlertState.AlertEffect -> {
            val alert = state.alert
            if (alert != null) {
                alertActivity?.showAlert(alert)
                // The acknowledgement comes after onComplete. If the event were not acknowledged,
                // the state would stay an AlertEffect, and every recomposition would repeat the
                // alert and onComplete.
                onComplete()
                viewModel.acknowledgeGeneralEvent()
            }
        }
        else -> Unit
    }
}

/** The add-card sheet as the payment methods screen calls it: openCardSetup once the card is saved. */
@Composable
fun addCardScreen(openCardSetup: () -> Unit, finishScreen: () -> Unit) = AddCardScreen(onComplete = openCardSetup, onDismiss = finishScreen)
