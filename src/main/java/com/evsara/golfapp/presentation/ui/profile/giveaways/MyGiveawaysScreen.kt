/*
 * Shows the profile's giveaways: it gets a Hilt view model tied to the current lifecycle owner,
 * collects its view state, one-off events and general alert state, and renders the shared
 * MyGiveawaysContent with the model's handlers. A navigation event is passed to the navigator and
 * then acknowledged. An alert dialog state shows a warning alert that acknowledges the general
 * event when dismissed. The preview renders the same content with provider-supplied states and
 * no-op callbacks.
 */
package com.evsara.golfapp.presentation.ui.profile.giveaways

import alert.AlertState
import analytics.EventParam
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.giveaways.common.navigation.GiveawayNavigator
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.profile.giveaways.GiveawaysProvider
import com.evsara.shared.presentation.ui.profile.giveaways.MyGiveawaysContent
import giveaways.MyGiveawaysEvent
import giveaways.MyGiveawaysViewState

/**
 * Renders one preview per state from GiveawaysProvider, with loading always off.
 */
@Composable
@Preview
private fun MyGiveawaysPreview(
    @PreviewParameter(GiveawaysProvider::class) state: MyGiveawaysViewState
) {
    MyGiveawaysContent(
        viewState = state,
        isLoading = false,
        onRefresh = {},
        onTabChange = {},
        onItemClick = {}
    )
}

@Composable
fun MyGiveawaysScreen(
    navigator: GiveawayNavigator,
    model: MyGiveawaysViewModel = run {
        // Ties the view model to the lifecycle of the hosting screen.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<MyGiveawaysViewModel>().also { observeLifecycle(it, lifecycleOwner) }
    }
) {
    val viewState = model.viewState.collectAsState().value
    val event = model.events.collectAsState().value
    val generalEvent = model.state.collectAsState().value

    // Loading comes from the events flow, not the view state, so any other event, navigation
    // included, hides the indicator.
    val isLoading = event is MyGiveawaysEvent.Loading
    MyGiveawaysContent(
        viewState = viewState,
        isLoading = isLoading,
        onRefresh = model::refresh,
        onTabChange = model::onTabChange,
        onItemClick = model::onItemClick
    )

    // This runs during composition; while a navigation event stays the collected value, each
    // recomposition reaches this branch again, so it is acknowledged right after navigating.
    when (val theEvent = event) {
        is MyGiveawaysEvent.NavigateToGiveaway -> {
            navigator.navigateWithResult(
                theEvent.giveawayId,
                EventParam.GiveawayParams.GiveawayTab.PROFILE
            )
            model.acknowledgeEvent()
        }
        else -> {}
    }

    // Show the error, if there is one.
    if (generalEvent is AlertState.AlertDialogState) {
        // Dismissing the alert acknowledges the general event.
        warningAlert(alert = generalEvent.alert) {
            model.acknowledgeGeneralEvent()
        }
    }
}
