/*
 * Renders the weekly yards streak screen and turns its one-off events and alert states into
 * overlays, navigation or dialogs. Three flows from the view model drive it: the weekly state
 * feeds WeeklyYardsContent, the event flow picks an overlay or a navigation, and the general state
 * supplies the loading flag and alert dialogs. Navigation events and dialogs are acknowledged back
 * to the view model once acted on, and the claimed overlay acknowledges through its own callback.
 */
package com.evsara.golfapp.presentation.ui.home.yards

import alert.AlertState
import app.analytics.events.EventProperty.StoreItemProperties.DailyReminderLocation.DailyReminderSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.yards.commons.navigation.YardsNavigator
import com.evsara.golfapp.presentation.ui.yards.reminder.dailyYardsReminderScreen
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.getState
import com.evsara.shared.presentation.ui.common.viewmodel.injectLifecycle
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.yards.weekly.WeeklyYardsContent
import com.evsara.shared.presentation.ui.yards.weekly.WeeklyYardsStateProvider
import com.evsara.shared.presentation.ui.yards.weekly.views.YardsClaimedScreen
import streak.WeeklyYardsEvent
import streak.WeeklyYardsState

@Composable
fun WeeklyYardsStreakLayout(
    navigator: YardsNavigator,
    modifier: Modifier = Modifier,
    viewModel: WeeklyYardsStreakViewModel = run {
        // The default view model comes from Hilt and gets the current lifecycle owner injected
        // before any flow is observed.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<WeeklyYardsStreakViewModel>().also { it.injectLifecycle(lifecycleOwner) }
    }
){

    val state = viewModel.observeWeeklyYards().collectAsState()
    val generalEvent = viewModel.observeEvents().collectAsState()
    val appState = viewModel.getState().collectAsState()
    // The host activity is looked up from the composition context, and alertActivity is null when
    // it is not an AlertActivity, in which case dialog messages are not shown but are still
    // acknowledged.
    val currentContext = LocalContext.current.findComponentActivity()

    val alertActivity = currentContext as? AlertActivity
    val loading = appState.value is AlertState.Loading
    // progressHours is non-null only while the current event is Progress, so the content gets null
    // for every other event.
    val progressHours = (generalEvent.value as? WeeklyYardsEvent.Progress)?.amount

    // Arguments after the modifier are positional, and the privacy and picture callbacks pass
    // false here but true from the claimed overlay.
    WeeklyYardsContent(
        modifier = modifier,
        state.value,
        loading,
        progressHours,
        { viewModel.onPrivacyClick(false) },
        { viewModel.onPictureClick(false) },
        viewModel::onClaimClick
    )

    with(generalEvent.value) {
        // Claimed and ShowReminder compose their screens on top of the content for as long as that
        // event stays current, and any unmatched event draws nothing extra.
        when (this) {
            is WeeklyYardsEvent.Claimed ->
                YardsClaimedScreen(
                    reward,
                    { viewModel.onPrivacyClick(true) },
                    { viewModel.onPictureClick(true) },
                    viewModel::onSetReminderClick,
                    viewModel::acknowledgeEvent
                )

            is WeeklyYardsEvent.ShowReminder ->
                dailyYardsReminderScreen(
                    source = DailyReminderSource.DAILY_CLAIM,
                    onDismissed = viewModel::onSetReminderDismissed
                )

            is WeeklyYardsEvent.NavigateToYards -> {
                // Navigation runs once per event in an effect, then the event is acknowledged.
                LaunchedEffect(this) {
                    navigator.navigateToYards()
                    viewModel.acknowledgeEvent()
                }
            }

            is WeeklyYardsEvent.NavigateToHome -> {
                LaunchedEffect(this) {
                    navigator.navigateToHome()
                    viewModel.acknowledgeEvent()
                }
            }

            else -> Unit
        }
    }

    // This runs once per dialog state in an effect, and is acknowledged straight after showing.
    if(appState.value is AlertState.AlertDialogState) {
        // The effect is keyed on the dialog state, so recomposition with the same state does not
        // show the alert again.
        LaunchedEffect(appState.value) {
            alertActivity?.showAlert((appState.value as AlertState.AlertDialogState).message)
            viewModel.acknowledgeGeneralEvent()
        }
    }
}

/**
 * Each provider state is rendered with loading off, no progress value and no-op callbacks.
 */
@Preview
@Composable
private fun WeeklyYardsStreakPreview(
    @PreviewParameter(WeeklyYardsStateProvider::class) state: WeeklyYardsState
) {
    WeeklyYardsContent(
        modifier = Modifier,
        state,
        false,
        null,
        {},
        {},
        {}
    )
}

/**
 * This is the same content preview, rendered on a small-screen device profile.
 */
@Composable
@Preview(device = "id:Nexus One")
private fun WeeklyYardsStreakSmallScreenPreview(
    @PreviewParameter(WeeklyYardsStateProvider::class) state: WeeklyYardsState
) {
    WeeklyYardsContent(
        modifier = Modifier,
        state,
        false,
        null,
        {},
        {},
        {}
    )
}
