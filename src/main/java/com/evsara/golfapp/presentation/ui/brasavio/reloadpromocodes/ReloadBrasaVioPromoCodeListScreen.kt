/*
 * Shows the reload promo code list and routes code taps to the view model's applyPromoCode. The
 * screen collects two flows from the view model: the promo code list is passed straight to
 * PromoCodesList, and the alert state drives both the loading flag and what happens after the list
 * is drawn. A dialog alert shows a warning. An effect alert turns the list's shared active flag
 * off and reports the effect back to the view model. A preview renders the same list with two
 * sample codes and no view model.
 */
package com.evsara.golfapp.presentation.ui.brasavio.reloadpromocodes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.custom.promocodes.list.PromoCodesList
import preview.ThemePreviews
import app.promo.PromoCodeItemViewData
import app.promo.PromoCodeListViewState
import state.AlertState

@Composable
fun ReloadBrasaVioPromoCodeListScreen(
    // The injected view model is bound to the current lifecycle owner
    model: ReloadBrasaVioPromoCodeListViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<ReloadBrasaVioPromoCodeListViewModel>().also { it.observeLifecycle(lifecycleOwner) }
    },
    onDismiss: () -> Unit
) {
    // The flag is remembered across recompositions and shared with PromoCodesList, so this screen
    // can switch it off after an effect.
    val isActive = remember { mutableStateOf(true) }
    val state = model.promoCodes.collectAsState().value
    val alertState = model.state.collectAsState().value

    PromoCodesList(
        onDismiss = onDismiss,
        isActive = isActive,
        myPromoCodes = state,
        isLoadingPromoCode = alertState is AlertState.Loading,
        onPromoCodeUse = model::applyPromoCode,
    )

    when {
        alertState is AlertState.AlertDialogState -> warningAlert(alert = alertState.alert)
        // An effect is consumed once: the list is deactivated and the view model is told the event
        // was seen.
        alertState is AlertState.AlertEffect -> {
            isActive.value = false
            model.acknowledgeGeneralEvent()
        }
    }
}

@Composable
@ThemePreviews
private fun PromoCodesContentPreview() {
    // Static sample data lets the preview render without a view model or its flows.
    val promoCodes = PromoCodeListViewState(
        promoCodes = listOf(
            PromoCodeItemViewData(
                promoCode = "10OFF",
                description = "$10 OFF from your next reservation",
            ),
            PromoCodeItemViewData(
                promoCode = "50OFF",
                description = "50% OFF from your next reservation",
            )
        )
    )
    val isActive = remember { mutableStateOf(true) }

    PromoCodesList(
        myPromoCodes = promoCodes,
        isLoadingPromoCode = false,
        isActive = isActive,
        onPromoCodeUse = {},
        onDismiss = {}
    )
}
