/*
 * Connects an EndRoundViewModel to the stateless EndRoundScreen overload and turns the model's
 * one-shot states into dialogs, alerts and navigation callbacks. It collects three flows. The UI
 * state feeds the screen, the discard flow drives the confirmation dialog and the deletion
 * callback, and the alert flow drives either the warning dialog or the success path. Each handled
 * event is acknowledged back to the model, and on success the save button is disabled before
 * onRoundCompleted runs.
 */
package com.evsara.golfapp.presentation.ui.scoring.end

import alert.AlertState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.attachLifecycleOwner
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.scoring.common.views.DiscardDialog
import com.evsara.shared.presentation.ui.scoring.common.views.RoundSummary
import com.evsara.shared.presentation.ui.scoring.endround.EndRoundScreen
import app.feedback.DiscardDialogState
import app.feedback.ScoreState
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun EndRoundScreen(
    model: EndRoundViewModel = run {
        // The default value is evaluated in composition, so when no model is passed in, it is
        // attached to whichever lifecycle owner hosts this screen.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<EndRoundViewModel>().also { attachLifecycleOwner(it, lifecycleOwner) }
    },
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onRoundCompleted: () -> Unit,
    onRoundDeleted: () -> Unit,
    onDismiss: () -> Unit,
) {
    val state by model.getUiState().collectAsState()
    val discardState by model.getEventFlow().collectAsState()
    val alertState by model.state.collectAsState()
    // Starts true and is set false only on the success path. It is held with remember, so it
    // survives recompositions but not the screen leaving composition.
    val saveEnabled = remember { mutableStateOf(true) }
    // Null when the hosting activity is not an AlertActivity. In that case the success alert is
    // skipped, but the rest of the success path still runs.
    val alertActivity = findComponentActivity(LocalContext.current) as? AlertActivity
    EndRoundScreen(
        contentPadding = contentPadding,
        viewState = state,
        onDismiss = onDismiss,
        saveEnabled = saveEnabled.value,
        onSaveClick = model::onSaveClick,
        onDiscardClick = model::onDiscardClick,
    )

    when (discardState) {
        is DiscardDialogState.DiscardConfirmation -> {
            DiscardDialog(
                onConfirm = { model.discard() },
                onDismiss = { model.acknowledgeEvent() },
                isLoading = (discardState as? DiscardDialogState.DiscardConfirmation)?.isLoading ?: false,
            )
        }

        DiscardDialogState.DiscardConfirmed -> {
            // Runs directly in composition rather than inside an effect, so it fires on every
            // composition that still sees DiscardConfirmed.
            onRoundDeleted()
            model.acknowledgeEvent()
        }

        else -> {}
    }

    // Copying into a local val allows the smart casts below, unlike discardState above.
    when (val currState = alertState) {
        is AlertState.AlertDialogState -> {
            warningAlert(
                alert = currState.alert,
                onDismiss = {
                    model.acknowledgeGeneralEvent()
                },
            )
        }

        is AlertState.AlertEffect -> {
            alertActivity?.showAlert(
                AlertDefaults(
                    title = stringResource(R.string.General_Success_Title),
                    message = stringResource(R.string.Scoring_EndRound_Success),
                    type = AlertDefaults.Type.Success,
                ),
            )
            saveEnabled.value = false
            model.acknowledgeGeneralEvent()
            onRoundCompleted()
        }

        else -> Unit
    }
}

/**
 * Uses fixed sample values instead of string resources and needs no view model.
 */
@Preview
@Composable
private fun EndRoundScreenPreview() {
    EndRoundScreen(
        viewState =
        ScoreState.Data(
            score =
            RoundSummary(
                dateLabel = "Nov 13",
                holesPlayed = 15,
                roundType = "Green Tee",
                courseName = "Black Course",
                totalStrokes = "82",
                relativePar = "+13",
            ),
        ),
        saveEnabled = true,
        onDismiss = {},
        onSaveClick = {},
        onDiscardClick = {},
    )
}
