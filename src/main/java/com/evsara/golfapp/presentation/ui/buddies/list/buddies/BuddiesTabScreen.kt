/*
 * Connects the buddies view model to the stateless buddies tab layout and turns the model's state
 * into dialogs, alerts and navigation. It collects three flows: the list state for the layout, one
 * pending event, and a general alert state. A pending event stays in place until the model is told
 * to acknowledge it, so its dialog, alert or navigation is rendered again on each recomposition
 * until then.
 */
package com.evsara.golfapp.presentation.ui.buddies.list.buddies

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import uistate.BuddiesEvent
import uistate.BuddiesUiState
import com.evsara.golfapp.presentation.ui.profile.commons.navigation.ProfileNavigator
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.buddies.common.views.RemoveBuddyDialog
import com.evsara.golfapp.presentation.ui.buddies.list.buddies.BuddiesTabScreen
import com.evsara.shared.presentation.ui.buddies.list.buddies.BuddiesTabScreen
import com.evsara.shared.presentation.ui.buddies.list.buddies.BuddiesUiStateProvider
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.bindToLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert

@Composable
fun BuddiesTabScreen(
    navigator: ProfileNavigator,
    isRefreshing: Boolean,
    onRefreshRequest: () -> Unit,
    onAddBuddyClick: () -> Unit,
    model: BuddiesTabViewModel = run {
        // When the caller passes no model, Hilt supplies one during composition.
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModel: BuddiesTabViewModel = hiltViewModel()
        // Ties the view model to the lifecycle of the hosting screen
        bindToLifecycle(viewModel, lifecycleOwner)
        viewModel
    }
) {
    val buddiesState = model.getBuddiesState().collectAsState().value
    // The event is a held value, not a one-shot emission: it stays the same until acknowledgeEvent
    // clears it, which is why the dismiss and navigation paths below call it.
    val event = model.getEventFlow().collectAsState().value
    val alertState = model.state.collectAsState().value
    // The cast gives null when the host activity is not an AlertActivity; the alert is then not
    // shown but is still acknowledged below.
    val activity = findComponentActivity(LocalContext.current) as? AlertActivity

    // Keyed on Unit, the effect runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit, block = {
        model.trackScreenView()
    })

    // Resolves to the overload that takes uiState, which draws the list and forwards user actions
    // to the model.
    BuddiesTabScreen(
        uiState = buddiesState,
        isRefreshing = isRefreshing,
        onRefresh = onRefreshRequest,
        onSearchInputChange = model::onSearchInputChange,
        onAddBuddyClick = onAddBuddyClick,
        onBuddyClick = model::onBuddyClick,
        onRemoveBuddyClick = model::onRemoveBuddyClick
    )

    when (event) {
        is BuddiesEvent.RemoveBuddyRequest -> {
            // The dialog stays visible while the event is a removal request, and isRemoving
            // switches it to its loading look.
            RemoveBuddyDialog(
                name = event.name,
                isLoading = event.isRemoving,
                onRemoveClick = model::removeBuddy,
                onDismiss = model::acknowledgeEvent
            )
        }

        is BuddiesEvent.BuddyRemovedEvent -> {
            warningAlert(
                alert = AlertDefaults(
                    title = stringResource(id = R.string.BuddyDetails_RemoveSuccessTitle),
                    message = stringResource(
                        id = R.string.BuddyDetails_RemoveSuccess,
                        event.username
                    ),
                    type = AlertDefaults.Type.Warning
                ),
                onDismiss = {
                    model.acknowledgeEvent()
                })
        }

        is BuddiesEvent.BuddyClickEvent -> {
            // Navigation runs once per event in an effect, and the event is acknowledged straight
            // after it.
            LaunchedEffect(event) {
                navigator.openProfile(event.customer)
                model.acknowledgeEvent()
            }
        }

        else -> {
        }
    }

    if (alertState is AlertState.AlertDialogState) {
        // Keyed on the alert state, so a new alert relaunches the effect; acknowledging it
        // afterwards keeps the same alert from being shown again.
        LaunchedEffect(alertState) {
            activity?.showAlert(alertState.alert)
            model.acknowledgeGeneralEvent()
        }
    }
}

/**
 * Renders the stateless layout for each sample state from the provider with no-op callbacks, so no
 * view model is needed.
 */
@Preview
@Composable
private fun BuddiesTabPreview(
    @PreviewParameter(BuddiesUiStateProvider::class) uiState: BuddiesUiState
) {
    BuddiesTabScreen(
        uiState = uiState,
        isRefreshing = false,
        onRefresh = {},
        onSearchInputChange = {},
        onAddBuddyClick = {},
        onBuddyClick = {},
        onRemoveBuddyClick = {}
    )
}
