/*
 * Shows the payment-methods screen and runs its card flows from the view model's state flows. The
 * stateful PaymentMethodsScreen collects three flows, passes the payment method and a
 * delete-in-progress flag to the shared stateless screen, and sends add and delete clicks back to
 * the model. It then adds one overlay for the current event: the add-card screen, a delete
 * confirmation dialog or a success alert, each closed by acknowledging the event. A separate alert
 * state drives a general alert with its own acknowledge call, so it can show at the same time as
 * an event overlay.
 */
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
import paymentstate.PaymentEvent
import paymentstate.PaymentMethod

/**
 * Feeds each sample from PaymentMethodsProvider into the stateless overload with no-op callbacks,
 * so no view model is needed.
 */
@Preview
@Composable
private fun PaymentMethodsPreview(@PreviewParameter(PaymentMethodsProvider::class) paymentMethod: PaymentMethod) {
    PaymentMethodsScreen(paymentMethod = paymentMethod, isLoading = false, addCard = {}, deleteCard = {})
}

/**
 * By default the model comes from Hilt and is given the current lifecycle owner through
 * injectLifecycleOwner, so callers normally pass nothing.
 */
@Composable
fun PaymentMethodsScreen(
    model: PaymentMethodsViewModel = hiltViewModel<PaymentMethodsViewModel>().injectLifecycleOwner(
        LocalLifecycleOwner.current,
    ),
) {
    val paymentMethod by model.paymentSource.collectAsState()
    val event by model.events.collectAsState()
    val state by model.state.collectAsState()
    // Only the DeletingCard event counts as loading, so every other event leaves the flag false,
    // including those that show overlays.
    val isLoading = event is PaymentEvent.DeletingCard

    PaymentMethodsScreen(
        paymentMethod = paymentMethod,
        isLoading = isLoading,
        deleteCard = { model.onDeleteCardClick() },
        addCard = { model.onAddCardClick() },
    )

    when (event) {
        is PaymentEvent.AddCardClicked -> {
            // Both callbacks only acknowledge the event, and this branch stays on screen until the
            // events flow emits something other than AddCardClicked.
            addCardScreen(
                openCardSetup = { model.acknowledgeEvent() },
                finishScreen = { model.acknowledgeEvent() },
            )
        }

        is PaymentEvent.DeleteCardClicked -> {
            // Confirming calls deleteCard and does not acknowledge the event here, while
            // dismissing acknowledges it.
            DeleteCardDialog(
                deleteCard = { model.deleteCard() },
                onDismissRequest = { model.acknowledgeEvent() },
            )
        }

        is PaymentEvent.CardDeleted -> {
            // Like the general alert below, dismissing it acknowledges the event.
            warningAlert(
                alert = AlertDefaults(
                    title = stringResource(R.string.General_Success_Title),
                    message = stringResource(R.string.PaymentMethods_DeleteSuccess),
                    type = AlertDefaults.Type.Success,
                ),
                onDismiss = { model.acknowledgeEvent() },
            )
        }

        else -> Unit
    }

    when (state) {
        is AlertState.AlertDialogState -> {
            // The cast is needed because state is a delegated property, which Kotlin will not
            // smart-cast.
            warningAlert(
                alert = (state as AlertState.AlertDialogState).alert,
                onDismiss = { model.acknowledgeGeneralEvent() },
            )
        }

        else -> Unit
    }
}

/** The shared screen as this file calls it: isLoading is the delete in progress. */
@Composable
fun PaymentMethodsScreen(paymentMethod: PaymentMethod, isLoading: Boolean, addCard: () -> Unit, deleteCard: () -> Unit) =
    com.evsara.shared.presentation.ui.profile.payment.PaymentMethodsScreen(
        viewState = paymentMethod, isDeleting = isLoading, onDeleteClick = deleteCard, onAddClick = addCard,
    )
