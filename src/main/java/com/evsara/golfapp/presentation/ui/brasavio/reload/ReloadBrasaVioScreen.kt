/*
 * Connects ReloadBrasaVioViewModel to the shared, stateless reload screen by collecting three of
 * its state flows and passing user actions back as method references. The order state feeds the
 * screen's content. The payment state sets whether Pay is enabled and picks an overlay: the
 * promo-code sheet or the add-card screen. The general state drives the loading flag, warning
 * dialogs and a one-off success effect. On success, the screen shows an alert through the host
 * activity, navigates up and acknowledges the event.
 */
package com.evsara.golfapp.presentation.ui.brasavio.reload

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.payment.addcard.AddCardScreen
import com.evsara.shared.presentation.R as SharedR
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.attachLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.custom.promocodes.section.PromoCodeInputBottomSheet
import com.evsara.shared.presentation.ui.brasavio.reload.ReloadBrasaVioPreviewProvider
import app.cash.state.AddCashState
import app.cash.state.AddPromoCodeState
import com.evsara.shared.presentation.ui.brasavio.reload.ReloadBrasaVioScreen
import alert.AlertState

/**
 * The call below resolves to the imported shared overload of the same name, because its first
 * argument is an AddCashState rather than an AppNavigator.
 */
@Composable
fun ReloadBrasaVioScreen(
    commonNavigator: AppNavigator,
    // Hilt view model bound to the current lifecycle owner
    model: ReloadBrasaVioViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<ReloadBrasaVioViewModel>().also { attachLifecycle(it, lifecycleOwner) }
    }
) {
    // Each `by` delegate reads the latest collected value, so any emission recomposes this
    // function and re-evaluates both `when` blocks.
    val addCashState by model.getOrderState().collectAsState()

    val promoCodeState by model.getPaymentState().collectAsState()

    val generalState by model.state.collectAsState()

    val context = findComponentActivity(LocalContext.current)

    // This is null when the host is not an AlertActivity; only the success alert is then skipped,
    // while navigation and acknowledgement still run.
    val alertActivity = context as? AlertActivity

    // Pay is disabled while the order is being built (the promo state holds Failed meanwhile).
    // Loading is driven only by the general state.
    ReloadBrasaVioScreen(
        addCashState,
        isPayButtonEnabled = promoCodeState !is AddPromoCodeState.Failed,
        isLoading = generalState is AlertState.Loading,
        onAmountSelected = model::onAmountSelected,
        onAddPromoCodeClick = model::onAddPromoCodeClick,
        onRemovePromoCodeClick = model::removePromoCode,
        onAddCardClick = model::onAddCardClick,
        onPaymentMethodCheckChange = model::onPaymentMethodCheckChange,
        onPayClick = model::pay
    )

    when (promoCodeState) {
        is AddPromoCodeState.AddPromoCode -> {
            // A delegated property cannot be smart-cast, so the outer `when` check must be
            // repeated as an explicit cast.
            val promoCodeState = promoCodeState as AddPromoCodeState.AddPromoCode

            // Closing the sheet goes to acknowledgeEvent, the same call the add-card branch uses
            // for its own dismissal.
            PromoCodeInputBottomSheet(
                data = promoCodeState.input,
                isLoading = promoCodeState.isButtonLoading,
                onValueChange = model::onPromoCodeInputChange,
                onApplyClick = model::applyPromoCode,
                onDismiss = model::acknowledgeEvent
            )
        }

        // For the Dismissed payment state, the add-card screen is shown over the reload screen.
        AddPromoCodeState.Dismissed -> {
            AddCardScreen(
                onComplete = {
                    // The order is built again so it carries the new card.
                    model.reloadData()
                    model.acknowledgeEvent()
                },
                onDismiss = model::acknowledgeEvent
            )
        }

        else -> Unit
    }

    when (generalState) {
        is AlertState.AlertDialogState -> {
            // This needs the same explicit cast as the promo branch; closing the dialog
            // acknowledges the general event, not the payment one.
            warningAlert(
                alert = (generalState as AlertState.AlertDialogState).alert,
                onDismiss = { model.acknowledgeGeneralEvent() }
            )
        }

        is AlertState.AlertEffect -> {
            // stringResource is composable and cannot be called inside the LaunchedEffect
            // coroutine, so the alert is built here first.
            val successAlert = AlertDefaults(
                title = stringResource(id = R.string.General_Success_Title),
                message = stringResource(id = SharedR.string.BrasaVioReload_SuccessMessage),
                type = AlertDefaults.Type.Success
            )
            // Keyed on the state value, so another AlertEffect that is not equal to this one
            // starts the block again.
            LaunchedEffect(generalState) {
                alertActivity?.showAlert(successAlert)

                // This runs once per effect in a LaunchedEffect keyed on the state, so a
                // recomposition before the acknowledgement lands does not repeat it.
                commonNavigator.navigateUp()

                // Without clearing the effect, the state stays AlertEffect.
                model.acknowledgeGeneralEvent()
            }
        }

        else -> Unit
    }

}

@Preview
@Composable
private fun ReloadBrasaVioPreview(@PreviewParameter(ReloadBrasaVioPreviewProvider::class) state: AddCashState) {
    // The sample state is shown with Pay disabled, loading on and six no-op callbacks.
    ReloadBrasaVioScreen(
        state,
        false,
        true,
        {}, {}, {}, {}, {}, {}
    )
}
