package com.evsara.golfapp.presentation.ui.profile.payment

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.payment.addcard.addCardScreen
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.injectLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.profile.payment.PaymentMethodsProvider
import com.evsara.golfapp.presentation.ui.profile.payment.PaymentMethodsScreen
import com.evsara.shared.presentation.ui.profile.payment.views.DeleteCardDialog
import paymentmethods.PaymentMethod
import paymentmethods.PaymentMethodsEvent

@Preview
@Composable
private fun PaymentMethodsPreview(@PreviewParameter(PaymentMethodsProvider::class) paymentMethod: PaymentMethod) {
    PaymentMethodsScreen(paymentMethod = paymentMethod, isLoading = false, addCard = {}, deleteCard = {})
}

@Composable
fun PaymentMethodsScreen(
    model: PaymentMethodsViewModel = hiltViewModel<PaymentMethodsViewModel>().injectLifecycleOwner(
        LocalLifecycleOwner.current,
    ),
) {
    val paymentMethod by model.getPaymentSource().collectAsState()
    val event by model.getEvents().collectAsState()
    val state by model.getState().collectAsState()
    // Loading is derived only from the event stream, so any other event, including dialogs, hides
    // the spinner.
    val isLoading = event is PaymentMethodsEvent.Loading

    PaymentMethodsScreen(
        paymentMethod = paymentMethod,
        isLoading = isLoading,
        deleteCard = { model.onDeleteCardClick() },
        addCard = { model.onAddCardClick() },
    )

    // Event UI is emitted after the screen content, and at most one event branch shows at a time.
    when (event) {
        is PaymentMethodsEvent.AddCard -> {
            addCardScreen(
                openCardSetup = { model.acknowledgeEvent() },
                finishScreen = { model.acknowledgeEvent() },
            )
        }

        is PaymentMethodsEvent.ShowDeleteConfirmation -> {
            DeleteCardDialog(
                deleteCard = { model.deleteCard() },
                onDismissRequest = { model.acknowledgeEvent() },
            )
        }

        is PaymentMethodsEvent.DeleteSuccess -> {
            // Unlike the general alert below, no dismiss callback is passed here.
            warningAlert(
                defaults = AlertDefaults(
                    alertTitle = stringResource(R.string.General_Success_Title),
                    alertMessage = stringResource(R.string.PaymentMethods_DeleteSuccess),
                    alertType = AlertDefaults.AlertType.Success,
                ),
            )
        }

        else -> Unit
    }

    // State is collected separately from events, so a general alert can appear alongside an event
    // dialog.
    when (state) {
        is AlertState.AlertDialogState -> {
            warningAlert(
                defaults = (state as AlertState.AlertDialogState).alert,
                dismissAlert = { model.acknowledgeGeneralEvent() },
            )
        }

        else -> Unit
    }
}
