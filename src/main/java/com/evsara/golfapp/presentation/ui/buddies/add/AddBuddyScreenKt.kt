/*
 * Hosts the add-buddy screen by collecting three view model flows (the layout's view state, a
 * one-shot dialog event and an alert state) and rendering the shared layout from them. Data
 * loading starts through initData when the screen first composes. A success event is shown as an
 * alert by the hosting activity and then acknowledged. A removal confirmation shows a dialog wired
 * to the view model, and an alert dialog state shows a warning. Dismissing the screen resets the
 * view model before calling the caller's callback.
 */
package com.evsara.golfapp.presentation.ui.buddies.add

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel

import com.evsara.shared.presentation.ui.buddies.add.AddBuddyScreen as AddBuddyLayout
import com.evsara.shared.presentation.ui.buddies.add.BuddyAddProvider
import app.buddy.AddBuddyViewState
import app.buddy.BuddyDialogState
import com.evsara.shared.presentation.ui.buddies.common.views.RemoveBuddyDialog
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.injectLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert

import alert.AlertState

/**
 * Renders the shared layout once for each state from BuddyAddProvider, with no-op callbacks and
 * the layout shown.
 */
@Preview(showBackground = true)
@Composable
private fun AddBuddyLayoutPreview(
    @PreviewParameter(BuddyAddProvider::class) state: AddBuddyViewState,
) = AddBuddyLayout(
    viewState = state,
    show = remember { mutableStateOf(true) },
    onDismiss = {},
    isLoading = false,
    onQueryChange = {},
    onActionClick = {},
)

@Composable
fun AddBuddyScreen(
    viewModel: AddBuddyViewModel = run {
        // The default view model gets the current lifecycle owner through injectLifecycle before
        // the screen uses it.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<AddBuddyViewModel>().also { it.injectLifecycle(lifecycleOwner) }
    },
    onDismiss: () -> Unit,
) {
    val viewModelInstance = viewModel
    val state = viewModelInstance.uiState.collectAsState().value
    val dialogState = viewModelInstance.events.collectAsState().value
    val alertState = viewModelInstance.state.collectAsState().value

    // The safe cast yields null when the host activity is not an AlertActivity, so success alerts
    // are then silently skipped.
    val activity = findComponentActivity(LocalContext.current) as? AlertActivity

    // The back handler sets this flag to false and leaves dismissal to the layout, rather than
    // calling onDismiss itself.
    val visible = remember { mutableStateOf(true) }

    // Keyed on Unit, so initData runs once when the screen enters composition and not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModelInstance.initData()
    }

    AddBuddyLayout(
        viewState = state,
        show = visible,
        onDismiss = {
            viewModelInstance.reset()
            onDismiss()
        },
        isLoading = alertState is AlertState.Loading,
        onQueryChange = viewModelInstance::onQueryChange,
        onActionClick = viewModelInstance::onActionClick,
    )

    dialogState.apply {
        when (this) {
            is BuddyDialogState.Success -> {
                // Keyed on the event object, so each new Success event runs the effect again, and
                // it is acknowledged even when no activity showed it.
                LaunchedEffect(this) {
                    activity?.showAlert(alert)
                    // This runs once per event in an effect, and the event is acknowledged right
                    // after showing.
                    viewModelInstance.acknowledgeEvent()
                }
            }

            is BuddyDialogState.RemoveBuddyConfirmation -> {
                // Dismissing only acknowledges the event, and removal happens only through
                // removeBuddy.
                RemoveBuddyDialog(
                    name = buddyName,
                    isLoading = loading,
                    onRemoveClick = viewModelInstance::removeBuddy,
                    onDismiss = viewModelInstance::acknowledgeEvent,
                )
            }

            else -> {
                // No action needed
            }
        }
    }

    // Only AlertDialogState shows a warning, while Loading instead feeds the layout's isLoading
    // flag.
    if (alertState is AlertState.AlertDialogState) {
        warningAlert(
            alert = (alertState as AlertState.AlertDialogState).alert,
            onDismiss = { viewModelInstance.acknowledgeGeneralEvent() },
        )
    }
    BackHandler { visible.value = false }
}
