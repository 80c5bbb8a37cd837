/*
 * Connects a Hilt-provided checkout view model to the shared giveaway checkout UI, and turns its
 * one-shot events into overlays or navigation. The route collects three flows: view state, the
 * pending event and the alert state. It renders the shared screen with callbacks wired to the view
 * model, then reacts to whichever event is current. Each handled event is cleared with
 * acknowledgeEvent, usually from an overlay's dismiss callback, so an overlay stays on screen
 * until it is dismissed. Alert dialogs are shown through the hosting activity when that activity
 * is an AlertActivity.
 */
package com.evsara.golfapp.presentation.ui.giveaways.checkout

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.giveaways.address.DeliveryAddressScreen
import com.evsara.golfapp.presentation.ui.giveaways.common.navigation.GiveawayNavigator
import com.evsara.golfapp.presentation.ui.payment.addcard.AddCardScreen
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.giveaway.checkout.CheckoutPreviewProvider
import com.evsara.shared.presentation.ui.giveaway.checkout.GiveawayCheckoutScreen
import com.evsara.shared.presentation.ui.giveaway.common.views.GiveawayPaymentCompleteScreen
import com.evsara.shared.presentation.ui.vellevex.checkout.views.ConfirmPolicyDialog
import giveaway.GiveawayCheckoutEvent
import giveaway.GiveawayCheckoutViewState

@Composable
fun GiveawayCheckoutScreen(
    navigator: GiveawayNavigator,
    commonNavigator: AppNavigator,
    // The injected view model is tied to the screen's lifecycle owner.
    model: GiveawayCheckoutViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<GiveawayCheckoutViewModel>().also { it.observeLifecycle(lifecycleOwner) }
    },
) {
    val state = model.viewState.collectAsState()
    val event = model.events.collectAsState()
    val alertState = model.state.collectAsState()
    // Null when the host activity is not an AlertActivity, and then the alert branch below shows
    // nothing.
    val activity = findComponentActivity(LocalContext.current) as? AlertActivity

    // While the alert state is Loading, every control on the checkout screen is disabled.
    GiveawayCheckoutScreen(
        viewState = state.value,
        enabled = alertState.value !is AlertState.Loading,
        onPaymentMethodCheckChange = model::onPaymentMethodCheckChange,
        onChangeCardClick = model::onChangeCardClick,
        onReloadBrasaVioClick = commonNavigator::toBrasaVioReload,
        onDeliveryMethodCheckChange = model::onDeliveryMethodCheckChange,
        onDeliveryMethodButtonClick = model::onDeliveryMethodButtonClick,
        onTermsClick = model::onTermsClick,
        onPayClick = model::onPayClick
    )


    // Each branch runs again on every recomposition while its event is still pending, so the
    // overlays stay composed until their onDismiss clears the event.
    when (val value = event.value) {
        GiveawayCheckoutEvent.OpenChangeCard -> {
            AddCardScreen(
                onComplete = model::onCardChanged,
                onDismiss = model::acknowledgeEvent
            )
        }

        GiveawayCheckoutEvent.EditDeliveryAddress -> {
            DeliveryAddressScreen(
                onAddressAdded = model::onDeliveryAddressUpdated,
                onDismiss = model::acknowledgeEvent
            )
        }

        is GiveawayCheckoutEvent.ShowPaymentDetails -> {
            // Dismissing the completion screen pops checkout off the back stack before clearing
            // the event, so the user does not return to an already-paid checkout.
            GiveawayPaymentCompleteScreen(
                onRedeem = model::onRedemptionsClick,
                data = value.paymentDetails,
                onDismiss = {
                    navigator.popBackStack()
                    model.acknowledgeEvent()
                }
            )
        }

        is GiveawayCheckoutEvent.OpenTerms -> {
            // Terms are shown read-only: showAccept is false and the accept handler does nothing,
            // so dismissing is the only way out.
            ConfirmPolicyDialog(
                showAccept = false,
                description = value.terms,
                isAgreeLoading = false,
                onPolicyAccepted = {},
                onDismiss = model::acknowledgeEvent
            )
        }

        // Leaves checkout for the user's entries before the event is cleared.
        GiveawayCheckoutEvent.OpenRedemptions -> {
            navigator.popBackStack()
            navigator.toRedemptions()
            model.acknowledgeEvent()
        }

        // A failed load leaves checkout through the common navigator rather than the giveaway one.
        GiveawayCheckoutEvent.LoadFailed -> {
            commonNavigator.navigateUp()
            model.acknowledgeEvent()
        }

        else -> {}
    }

    // The alert is acknowledged even when there is no AlertActivity to show it, so an unshown
    // alert is still cleared.
    if (alertState.value is AlertState.AlertDialogState) {
        activity?.showAlert((alertState.value as AlertState.AlertDialogState).alert)
        model.acknowledgeGeneralEvent()
    }
}

@Preview
@Composable
private fun GiveawayCheckoutPreview(
    @PreviewParameter(CheckoutPreviewProvider::class) state: GiveawayCheckoutViewState
) {
    // Renders the shared screen once for each sample state from CheckoutPreviewProvider, with
    // controls enabled and no-op callbacks.
    GiveawayCheckoutScreen(
        state,
        enabled = true,
        onPaymentMethodCheckChange = {},
        onChangeCardClick = {},
        onReloadBrasaVioClick = {},
        onDeliveryMethodCheckChange = {},
        onDeliveryMethodButtonClick = {},
        onTermsClick = {},
        onPayClick = {}
    )
}
