/*
 * Draws the rewards list from the view model's UI state flow and reads a second flow for alerts;
 * while that flow holds a dialog state, a warning dialog is drawn over the list and its
 * confirmation goes back to the view model, and a preview feeds the same content sample items.
 */
package com.evsara.golfapp.presentation.ui.rewards.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.course.rewards.RewardItemsProvider
import com.evsara.shared.presentation.ui.course.rewards.RewardListContent
import rewardlist.RewardsItem
import alert.AlertState

/**
 * Preview tooling renders one preview for each item that RewardItemsProvider supplies.
 */
@Preview
@Composable
private fun RewardListContentPreview(
    @PreviewParameter(RewardItemsProvider::class) state: RewardsItem
) = RewardListContent(state)

@Composable
fun RewardListScreen(
    model: RewardListViewModel = run {
        // The view model is bound to the lifecycle of the hosting owner
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<RewardListViewModel>().also { it.bindLifecycle(lifecycleOwner) }
    },
) {
    // Get the current value of the UI state as state
    val uiState = model.uiState.collectAsState().value
    // Alert state comes from its own flow, so a dialog can appear or go away without the list
    // state changing.
    val alertState = model.state.collectAsState().value

    RewardListContent(uiState)

    // Any alert value other than a dialog state draws nothing.
    if (alertState is AlertState.AlertDialogState) {
        warningAlert(
            alertDefaults = (alertState as AlertState.AlertDialogState).alertDefaults,
            onConfirm = { model.acknowledgeGeneralEvent() },
        )
    }
}
