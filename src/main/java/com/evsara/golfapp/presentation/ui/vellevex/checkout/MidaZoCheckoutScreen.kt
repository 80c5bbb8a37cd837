/*
 * Connects the checkout view model to the stateless checkout screen and overlays whatever one-off
 * UI the current event calls for. Three flows are collected. The UI state drives the main screen.
 * The event flow picks a dialog, sheet or navigation step. The alert state both flags loading and
 * shows a warning alert. User actions go back to the view model as method references, and dismiss
 * callbacks route to acknowledgeEvent or acknowledgeGeneralEvent.
 */
package com.evsara.golfapp.presentation.ui.vellevex.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import checkout.CheckoutEvent
import checkout.CheckoutUiState
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.payment.addcard.AddCardScreen
import com.evsara.golfapp.presentation.ui.vellevex.commons.navigation.MidaZoNavigator
import com.evsara.golfapp.presentation.ui.vellevex.promocodes.ReservationPromoCodesScreen
import com.evsara.golfapp.presentation.ui.vellevex.rewards.ReservationRewardsScreen
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.utils.shareText
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.custom.promocodes.section.PromoCodeInputBottomSheet
import com.evsara.shared.presentation.ui.vellevex.checkout.CheckoutPreviewProvider
import com.evsara.shared.presentation.ui.vellevex.checkout.MidaZoCheckoutScreen
import com.evsara.shared.presentation.ui.vellevex.checkout.views.BookingCompletedScreen
import com.evsara.shared.presentation.ui.vellevex.checkout.views.ConfirmPolicyDialog
import com.evsara.shared.presentation.ui.vellevex.checkout.views.LowBrasaVioBalanceDialog
import alert.AlertState

/**
 * Stateful overload that takes navigators and a view model, while the preview calls the stateless
 * overload of the same name, which takes plain state and callbacks.
 */
@Composable
fun MidaZoCheckoutScreen(
    midaZoNavigator: MidaZoNavigator,
    commonNavigator: AppNavigator,
    // The injected view model is bound to the current lifecycle owner.
    model: MidaZoCheckoutViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<MidaZoCheckoutViewModel>().also { it.bindLifecycle(lifecycleOwner) }
    }
) {
    val uiState by model.uiStateFlow.collectAsState()

    val event by model.eventFlow.collectAsState()

    // The same alert flow is read twice: Loading becomes the screen's isLoading flag, and
    // AlertDialogState shows the warning alert at the bottom.
    val alertState by model.state.collectAsState()

    val context = LocalContext.current

    // Safe cast: if the hosting activity is not an AlertActivity this is null, and a Close event
    // then only navigates back without showing its alert.
    val alertActivity = findComponentActivity(context) as? AlertActivity

    // Arguments are positional, and their order must match the stateless overload's parameters as
    // named in the preview below. Swapping two lambdas of the same type would compile but wire the
    // wrong handler.
    MidaZoCheckoutScreen(
        uiState,
        alertState is AlertState.Loading,
        model::onChooseRewardClick,
        model::removeRewardCode,
        model::onAddPromoCodeClick,
        model::onBrowsePromoCodesClick,
        model::removePromoCode,
        model::onPolicyCheckChange,
        model::onPolicyClick,
        model::onPaymentMethodSelected,
        model::onChangeCardClick,
        commonNavigator::toBrasaVioReload,
        model::onConfirmClick,
    )

    // Only one event is handled at a time. Each overlay stays on screen while eventFlow holds that
    // event, and the else branch draws nothing for any other value.
    when (val data = event) {
        is CheckoutEvent.ConfirmPolicy -> {
            ConfirmPolicyDialog(
                data.isRequired,
                data.description,
                false,
                model::onPolicyAccepted,
                model::acknowledgeEvent,
            )
        }

        is CheckoutEvent.BookingCompleted -> {
            BookingCompletedScreen(data.data, model::onShareClick) {
                // True means the user asked to see the booking: the checkout is popped first and
                // then MidaZo is opened with the booking id. False only pops the checkout.
                if (it) {
                    midaZoNavigator.onBack()
                    midaZoNavigator.openMidaZo(data.data.id)
                } else {
                    midaZoNavigator.onBack()
                }
            }

            // The share sheet is launched once per event in an effect whenever the BookingCompleted
            // event carries shareData, on top of the completed screen.
            LaunchedEffect(data) {
                data.shareData?.let {
                    context.shareText(text = it.description, title = it.button)
                }
            }
        }

        is CheckoutEvent.ChooseReward -> {
            ReservationRewardsScreen(onDismiss = { model.acknowledgeEvent() })
        }

        is CheckoutEvent.AddPromoCode -> {
            PromoCodeInputBottomSheet(
                data = data.input,
                isLoading = data.isButtonLoading,
                onValueChange = { model.onPromoCodeValueChange(it) },
                onApplyClick = { model.applyPromoCode(it) },
                onDismiss = { model.acknowledgeEvent() },
            )
        }

        is CheckoutEvent.BrowsePromoCodes -> {
            ReservationPromoCodesScreen(onDismiss = { model.acknowledgeEvent() })
        }

        is CheckoutEvent.LowBrasaVioBalance -> {
            LowBrasaVioBalanceDialog(
                data.brasaVioName,
                data.balance,
                data.amountToPay,
                commonNavigator::toBrasaVioReload,
                model::acknowledgeEvent,
            )
        }

        is CheckoutEvent.ChangeCard -> {
            AddCardScreen(onComplete = model::acknowledgeEvent, onDismiss = model::acknowledgeEvent)
        }

        is CheckoutEvent.Close -> {
            // Keyed on the event instance, so the alert and the back navigation run once per Close
            // event rather than on every recomposition. The alert is shown through the activity,
            // not this composable.
            LaunchedEffect(data) {
                alertActivity?.showAlert(data.alertUI)
                midaZoNavigator.onBack()
            }
        }

        else -> Unit
    }

    if (alertState is AlertState.AlertDialogState) {
        // The explicit cast is needed because Kotlin cannot smart-cast a property delegated with
        // by, even right after the is check.
        warningAlert(
            alert = (alertState as AlertState.AlertDialogState).alert,
            onDismiss = { model.acknowledgeGeneralEvent() },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun MidaZoCheckoutScreenPreview(
    @PreviewParameter(CheckoutPreviewProvider::class)
    state: CheckoutUiState
) {
    // Renders one preview per state from CheckoutPreviewProvider with loading off and every
    // callback a no-op.
    MidaZoCheckoutScreen(
        viewState = state,
        isLoading = false,
        onChooseRewardClick = {},
        onRemoveRewardClick = {},
        onAddPromoCodeClick = {},
        onBrowsePromoCodesClick = {},
        onRemovePromoCodeClick = {},
        onPolicyCheckChange = {},
        onTermsClick = {},
        onPaymentMethodCheckChange = {},
        onChangeCardClick = {},
        onReloadBrasaVioClick = {},
        onConfirmClick = {}
    )
}
