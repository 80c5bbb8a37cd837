/*
 * Shows a dialog listing the view model's promo codes and reacts to its alert state. A loading
 * state marks the list as loading. An alert dialog state shows a warning whose dismissal
 * acknowledges the event. An alert effect hides the list and acknowledges the event. The preview
 * renders the same list with two fixed codes and no view model.
 */
package com.evsara.golfapp.presentation.ui.vellevex.promocodes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.promo.PromoCodeItemViewData
import app.promo.PromoCodeListViewState
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.custom.promocodes.list.PromoCodesList
import alert.AlertState

@Composable
fun ReservationPromoCodesScreen(
    model: ReservationPromoCodesViewModel = hiltViewModel<ReservationPromoCodesViewModel>().also {
        // The default view model is bound to the composition's current lifecycle owner as it is
        // obtained.
        it.bindLifecycle(LocalLifecycleOwner.current)
    },
    onDismiss: () -> Unit
) {
    // Remembered across recompositions and starting true, so the list opens visible until an alert
    // effect or the list itself clears it.
    val isDialogVisible = remember { mutableStateOf(true) }
    val promoCodeState = model.promoCodes.collectAsState()
    // Read once here and used for both the loading flag and the alert branch below.
    val generalState = model.state.collectAsState()
    PromoCodesList(
        promoCodeListState = promoCodeState.value,
        isLoading = generalState.value is AlertState.Loading,
        onPromoCodeClick = { model.applyPromoCode(it) },
        isDialogVisible = isDialogVisible,
        onDismiss = onDismiss
    )
    // Runs on every recomposition, so each alert state is handled whenever it is current.
    generalState.value.apply {
        if (this is AlertState.AlertDialogState) {
            warningAlert(
                alert = alert,
                onDismiss = {
                    model.acknowledgeGeneralEvent()
                }
            )
        } else if (this is AlertState.AlertEffect) {
            // Hide the list and consume the event
            isDialogVisible.value = false
            model.acknowledgeGeneralEvent()
        }
    }
}

@Preview
@Composable
private fun PromoCodesContentPreview() {
    val promoCodeListState = PromoCodeListViewState(
        listOf(
            PromoCodeItemViewData("10OFF", "$10 OFF from your next reservation"),
            PromoCodeItemViewData("50OFF", "50% OFF from your next reservation")
        )
    )
    val isDialogVisible = remember { mutableStateOf(true) }
    PromoCodesList(
        promoCodeListState = promoCodeListState,
        isLoading = false,
        onPromoCodeClick = {},
        isDialogVisible = isDialogVisible,
        onDismiss = {}
    )
}
