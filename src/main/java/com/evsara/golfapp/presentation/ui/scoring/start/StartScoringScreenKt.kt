/*
 * Shows the screen for starting a scored round and connects it to StartScoringViewModel. Three
 * flows from the model are collected as state: the start-form state, a one-shot event and an alert
 * state. The form content sends tee box, round type and start actions back to the model. The event
 * either opens the round through the navigator or shows the target score dialog, and the alert
 * state adds a loading indicator or a warning dialog.
 */
package com.evsara.golfapp.presentation.ui.scoring.start

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.injectLifecycleOwner
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.scoring.start.StartPreviewProvider
import com.evsara.shared.presentation.ui.scoring.start.StartScoringContent
import com.evsara.shared.presentation.ui.scoring.start.views.TargetScoreDialog
import scoring.ScoringNavigator
import startscoring.StartEvent
import startscoring.StartState
import alert.AlertState

/**
 * Renders the content with sample states from StartPreviewProvider, with no view model and no-op
 * callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun StartScoringPreview(@PreviewParameter(StartPreviewProvider::class) state: StartState) {
    StartScoringContent(
        state = state,
        displayLoadingIndicator = false,
        onTeeBoxUpdated = {},
        onRoundTypeUpdated = {},
        onStartRound = {},
    )
}

@Composable
fun StartScoringScreen(
    navigator: ScoringNavigator,
    model: StartScoringViewModel = run {
        // The default builds the Hilt view model and passes it the current lifecycle owner through
        // injectLifecycleOwner.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<StartScoringViewModel>().also { it.injectLifecycleOwner(lifecycleOwner) }
    },
) {
    // Each of the three flows is read separately, so a change in any one of them recomposes the
    // screen.
    val state = model.startState.collectAsState().value
    val event = model.events.collectAsState().value
    val alertState = model.state.collectAsState().value

    // The toolbar's back arrow runs the activity's back press.
    ScrollableToolbarScreen(
        title = stringResource(R.string.Scoring_Start_Title),
    ) {
        // The loading indicator appears only while the alert state is AlertState.Loading.
        StartScoringContent(
            state = state,
            displayLoadingIndicator = alertState is AlertState.Loading,
            onTeeBoxUpdated = { model.selectTeeBox(it) },
            onRoundTypeUpdated = { model.selectRoundType(it) },
            onStartRound = { model.startRound() },
        )
    }

    // Only Navigate and TargetScore produce UI here; any other event value draws nothing.
    when (val stateInstance = event) {
        is StartEvent.Navigate -> {
            // Navigation is called from composition, then onDismiss, the same callback the dialog
            // uses to close, is sent to the model.
            navigator.openRound(stateInstance.roundId, stateInstance.courseId, stateInstance.teeBoxId)
            model.onDismiss()
        }

        is StartEvent.TargetScore -> {
            // The field shows inputField. Each edit goes to onTargetScoreChanged, and submitting
            // goes to onTargetScoreConfirmed.
            TargetScoreDialog(
                score = stateInstance.inputField,
                onScoreChange = { model.onTargetScoreChanged(it) },
                onSubmitClick = { model.onTargetScoreConfirmed() },
                onDismiss = { model.onDismiss() },
            )
        }

        else -> {}
    }

    // The alert is checked apart from the event, so a warning dialog can appear on top of the
    // target score dialog.
    when (val stateInstance = alertState) {
        is AlertState.AlertDialogState -> {
            // Closing the warning calls acknowledgeGeneralEvent on the model.
            warningAlert(alert = stateInstance.alert) { model.acknowledgeGeneralEvent() }
        }
        else -> {}
    }
}
