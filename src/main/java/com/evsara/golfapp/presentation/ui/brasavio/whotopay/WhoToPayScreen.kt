package com.evsara.golfapp.presentation.ui.brasavio.whotopay

import alerts.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.brasavio.commons.navigation.BrasaVioNavigator
import com.evsara.golfapp.presentation.ui.brasavio.search.SearchPayeesScreen
import com.evsara.shared.presentation.ui.common.viewmodel.attachToLifecycle
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.brasavio.whotopay.WhoToPayContent
import com.evsara.shared.presentation.ui.brasavio.whotopay.WhoToPayPreviewProvider
import models.WhoToPayEvent
import models.WhoToPayState

/**
 * Renders once per state from the provider, with no-op callbacks.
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

/**
 * The default model is attached to the composition's lifecycle owner so that lifecycle callbacks
 * such as onResume reach it.
 */
@Composable
fun WhoToPayScreen(
    navigator: BrasaVioNavigator,
    model: WhoToPayViewModel = hiltViewModel<WhoToPayViewModel>().also { attachToLifecycle(viewModel = it, lifecycleOwner = LocalLifecycleOwner.current) },
) {
    val data = model.uiState.collectAsState()
    val event = model.events.collectAsState()
    val alert = model.generalState.collectAsState()
    WhoToPayContent(
        uiData = data.value,
        onPayFacility = model::onPayFacilityClick,
        onSearchByName = model::onSearchByNameClick,
        onSearchByEmail = model::onSearchByEmailClick,
        onRecentPayeeClick = model::onPayCustomerClick,
    )
    // Navigation events are acknowledged right after navigating so that recomposition does not
    // handle the same event again. SearchPayees stays on screen until its onDismiss acknowledges
    // it.
    when (event.value) {
        WhoToPayEvent.NavigateBack -> {
            navigator.navigateBack()
            model.acknowledgeEvent()
        }
        WhoToPayEvent.NavigateHome -> {
            navigator.navigateHome()
            model.acknowledgeEvent()
        }
        is WhoToPayEvent.NavigateTo -> {
            // The explicit cast is needed because State.value cannot be smart-cast.
            navigator.navigateTo((event.value as WhoToPayEvent.NavigateTo).destination)
            model.acknowledgeEvent()
        }
        is WhoToPayEvent.SearchPayees -> SearchPayeesScreen(
            navigator = navigator,
            searchType = (event.value as WhoToPayEvent.SearchPayees).payload,
            onDismiss = model::acknowledgeEvent
        )
        else -> {}
    }
    // Binding the value to a val allows the smart cast, and dismissing the dialog acknowledges it.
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
