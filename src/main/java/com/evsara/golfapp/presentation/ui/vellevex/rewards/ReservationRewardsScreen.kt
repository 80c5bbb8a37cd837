/*
 * Shows the rewards dialog and reads two flows from the view model: rewardsFlow supplies the list
 * content, and state supplies the alert state. Loading is derived from the alert state, and
 * applying a reward goes straight to the model. A dialog alert is shown until the user dismisses
 * it. An effect alert hides the rewards dialog. In both cases the alert is acknowledged on the
 * model afterwards.
 */
package com.evsara.golfapp.presentation.ui.vellevex.rewards

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.vellevex.rewards.RewardsContent
import rewards.RewardsItem
import rewards.RewardsUiState

@Composable
fun ReservationRewardsScreen(
    model: ReservationRewardsViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<ReservationRewardsViewModel>().also { observeLifecycle(it, lifecycleOwner) }
    },
    onDismiss: () -> Unit,
) {
    // Starts true and is handed to RewardsContent; only the AlertEffect branch sets it to false.
    val isDialogShown = remember { mutableStateOf(true) }
    val uiState by model.rewardsFlow.collectAsState()
    // The spinner shows only while this is AlertState.Loading; every other state counts as not
    // loading.
    val alertState by model.state.collectAsState()

    RewardsContent(
        state = uiState,
        loading = alertState is AlertState.Loading,
        applyReward = { reward -> model.applyReward(reward) },
        applyRewardsIsShown = isDialogShown,
        onDismiss = onDismiss,
    )

    // This runs during composition; the effect branch runs once per effect in a LaunchedEffect.
    when (val alert = alertState) {
        is AlertState.AlertDialogState -> warningAlert(alert = alert.alert, onDismiss = { model.acknowledgeGeneralEvent() })
        is AlertState.AlertEffect -> LaunchedEffect(alert) {
            // close dialog
            isDialogShown.value = false
            // The LaunchedEffect is keyed on the alert, so the same effect instance hides the
            // dialog and is acknowledged only once, even across recompositions.
            model.acknowledgeGeneralEvent()
        }

        else -> {}
    }
}

@Preview(showBackground = true)
@Composable
private fun ReservationRewardsScreenPreview() {

    // The three sample items differ only in id and canBeApplied; the middle one is false, so the
    // preview includes an item that cannot be applied.
    val rewards = listOf(
        RewardsItem(
            id = 0,
            title = "Title",
            description = "Description",
            price = "100",
            canBeApplied = true
        ),
        RewardsItem(
            id = 1,
            title = "Title",
            description = "Description",
            price = "100",
            canBeApplied = false
        ),
        RewardsItem(
            id = 2,
            title = "Title",
            description = "Description",
            price = "100",
            canBeApplied = true
        )
    )

    // The balance and prices are strings, so they reach RewardsContent as given, with no
    // formatting.
    val uiState = RewardsUiState(balance = "450", rewards = rewards)

    val isDialogShown = remember { mutableStateOf(true) }

    // Loading is fixed at false, so the preview never shows the spinner.
    RewardsContent(
        state = uiState,
        applyReward = {},
        applyRewardsIsShown = isDialogShown,
        onDismiss = {},
        loading = false
    )
}
