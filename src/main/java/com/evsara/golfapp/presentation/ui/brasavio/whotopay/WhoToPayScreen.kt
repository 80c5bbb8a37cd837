/*
 * Renders the who-to-pay screen from the view model's UI state and turns its one-shot events into
 * navigation or a payee search overlay. Three flows are collected. The UI data drives
 * WhoToPayContent, whose callbacks are forwarded to view model methods. The event flow is matched
 * after rendering, and the alert state shows a warning dialog. Navigation events are acknowledged
 * right after navigating, while a search event keeps SearchPayeesScreen composed until its
 * dismissal acknowledges it.
 */
package com.evsara.golfapp.presentation.ui.brasavio.whotopay

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.brasavio.commons.navigation.BrasaVioNavigator
import com.evsara.golfapp.presentation.ui.brasavio.search.SearchPayeesScreen
import com.evsara.shared.presentation.ui.common.viewmodel.attachToLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.brasavio.whotopay.WhoToPayContent
import com.evsara.shared.presentation.ui.brasavio.whotopay.WhoToPayPreviewProvider
import whotopaystate.WhoToPayEvent
import whotopaystate.WhoToPayState

/**
 * Renders only the stateless content, using states from WhoToPayPreviewProvider and no-op
 * callbacks, so no view model or navigator is needed.
 */
@Preview
@Composable
private fun WhoToPayPreview(
    @PreviewParameter(WhoToPayPreviewProvider::class) state: WhoToPayState
) {
    WhoToPayContent(
        uiData = state,
        onPayFacility = {},
        onSearchByName = {},
        onSearchByEmail = {},
        onRecentPayeeClick = {}
    )
}

@Composable
fun WhoToPayScreen(
    navigator: BrasaVioNavigator,
    model: WhoToPayViewModel = hiltViewModel<WhoToPayViewModel>().also { attachToLifecycle(viewModel = it, lifecycleOwner = LocalLifecycleOwner.current) },
) {
    val data = model.getUiState().collectAsState()
    val event = model.getEvents().collectAsState()
    val alert = model.state.collectAsState()
    WhoToPayContent(
        uiData = data.value,
        onPayFacility = model::onPayFacilityClick,
        onSearchByName = model::onSearchByNameClick,
        onSearchByEmail = model::onSearchByEmailClick,
        onRecentPayeeClick = model::onPayCustomerClick,
    )
    // This block runs on every recomposition that still sees the same event, so each navigation
    // branch acknowledges it right away to avoid navigating twice. The search branch instead stays
    // composed while the event remains SearchBy and acknowledges only through onDismiss.
    when (val e = event.value) {
        is WhoToPayEvent.PayCustomer -> {
            navigator.navigateToBrasaVioDetail(e.customerId)
            model.acknowledgeEvent()
        }
        // A facility without payment requests is paid directly, otherwise by scanning its code.
        WhoToPayEvent.EnablePayFacility -> {
            navigator.navigateToBrasaVioSummary()
            model.acknowledgeEvent()
        }
        WhoToPayEvent.DisablePayFacility -> {
            navigator.navigateToScan()
            model.acknowledgeEvent()
        }
        is WhoToPayEvent.SearchBy -> SearchPayeesScreen(
            navigator = navigator,
            mode = e.field,
            onDismiss = model::acknowledgeEvent
        )
        else -> {}
    }
    // Only the dialog variant of the alert state is shown. Dismissing it calls
    // acknowledgeGeneralEvent, not the acknowledgeEvent used for the navigation events above.
    when (val state = alert.value) {
        is AlertState.AlertDialogState -> {
            warningAlert(
                alert = state.alert,
                onDismiss = {
                    model.acknowledgeGeneralEvent()
                }
            )
        }
        else -> {}
    }
}
