/*
 * Connects the shared giveaway details content to this app's navigation and view model. It
 * collects three flows: UI state, a one-shot event and an alert state. It renders the content with
 * navigation and view model callbacks, then reacts to the current event. An enter click navigates,
 * and a terms click shows a policy dialog, with each path ending in acknowledgeEvent. An alert
 * dialog state shows a warning whose dismissal calls acknowledgeGeneralEvent.
 */
package com.evsara.golfapp.presentation.ui.giveaways.details

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.giveaways.common.navigation.GiveawayNavigator
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.giveaway.details.DetailsPreviewProvider
import com.evsara.shared.presentation.ui.giveaway.details.GiveawayDetailsScreen as GiveawayDetailsContent
import com.evsara.shared.presentation.ui.vellevex.checkout.views.ConfirmPolicyDialog
import giveawaystate.GiveawayDetailsEvent
import giveawaystate.GiveawayDetailsUiState

@Composable
fun GiveawayDetailsScreen(
    navigator: GiveawayNavigator,
    viewModel: GiveawayDetailsViewModel = run {
        // Ties the injected view model to the current lifecycle owner.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<GiveawayDetailsViewModel>().also { it.observeLifecycle(lifecycleOwner) }
    },
) {
    // Each collectAsState subscription recomposes this screen when its flow emits, so the branches
    // below run again on every new value.
    val uiState by viewModel.getUiState().collectAsState()
    val uiEvent by viewModel.getEvents().collectAsState()
    val errorState by viewModel.state.collectAsState()
    GiveawayDetailsContent(
        uiState,
        navigator::toRedemptions,
        viewModel::onTermsClick,
        viewModel::onEnterClick
    )
    when (val event = uiEvent) {
        is GiveawayDetailsEvent.EnterClick -> {
            // Navigation runs during composition, so acknowledgeEvent follows right away to hand
            // the handled event back to the view model.
            navigator.openGiveawayDetails(event.id)
            viewModel.acknowledgeEvent()
        }

        is GiveawayDetailsEvent.TermsClick -> {
            // The dialog stays in composition only while the event is a terms click; its confirm
            // and dismiss callbacks both acknowledge the event, which closes it.
            ConfirmPolicyDialog(
                false,
                event.url,
                false,
                viewModel::acknowledgeEvent,
                viewModel::acknowledgeEvent
            )
        }

        // The acknowledged state draws nothing extra, leaving only the content above.
        GiveawayDetailsEvent.Acknowledge -> {}
    }
    // Copying the delegated property into a local val lets the is check below smart-cast it, which
    // Kotlin does not allow on a delegated property.
    val alertState = errorState
    if (alertState is AlertState.AlertDialogState) {
        warningAlert(
            alert = alertState.alert,
            onDismiss = { viewModel.acknowledgeGeneralEvent() }
        )
    }
}

@Preview
@Composable
private fun GiveawayDetailsPreview(@PreviewParameter(DetailsPreviewProvider::class) state: GiveawayDetailsUiState) {
    // No-op callbacks let the shared content render in the preview without navigation or a view
    // model.
    GiveawayDetailsContent(state, {}, {}, {})
}
