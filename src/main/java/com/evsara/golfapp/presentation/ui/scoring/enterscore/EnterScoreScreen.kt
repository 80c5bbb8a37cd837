/*
 * Shows the shared enter-score screen from the view model's UI state, then layers overlays on top
 * of it, driven by two more flows from the same model. The event flow chooses between the
 * delete-round dialog and the end-round screen. The alert flow either shows a warning or ends the
 * screen after a deletion. Every overlay is closed by calling acknowledgeEvent or
 * acknowledgeGeneralEvent on the model, and the overlay then drops out on the next recomposition.
 */
package com.evsara.golfapp.presentation.ui.scoring.enterscore

import alert.AlertState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.scoring.end.EndRoundScreen
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.scoring.common.views.DeleteRoundDialog
import com.evsara.shared.presentation.ui.scoring.enterscore.EnterScoreScreen as SharedEnterScoreScreen
import model.DropDownItem
import giveaway.model.InputFieldViewData
import scoring.EnterScoreState
import scoring.ScoreEvent

@Composable
fun EnterScoreScreen(
    onRoundCompleted: () -> Unit,
    onRoundDeleted: () -> Unit,
    onDismiss: () -> Unit,
    // Resolves the Hilt view model and binds it to the current lifecycle owner
    model: EnterScoreViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<EnterScoreViewModel>().also { it.observeLifecycle(lifecycleOwner) }
    }
) {
    // Each flow is collected separately, so a change in any one of them recomposes the whole
    // function, and every overlay below is re-evaluated.
    val state = model.uiState.collectAsState().value
    val scoreEvent = model.events.collectAsState().value
    // Despite its name, this holds an AlertState: it flags loading for the delete dialog and also
    // carries alert dialogs and the deletion effect.
    val showLoading = model.state.collectAsState().value
    var isShown by remember { mutableStateOf(true) }
    val keyboard = LocalSoftwareKeyboardController.current

    SharedEnterScoreScreen(
        viewState = state,
        onScoreChange = model::onScoreChange,
        onHolesChange = model::onHolesChange,
        onEnterScoreClick = model::onEnterScoreClick,
        onEndClick = model::onEndClick,
        onDismiss = onDismiss
    )

    // Only one event overlay can show at a time; any other event shows nothing beyond the base
    // screen.
    when (scoreEvent) {
        is ScoreEvent.EndClick -> DeleteRoundDialog(
            onConfirmClick = model::deleteRound,
            onDeleteCanceled = model::acknowledgeEvent,
            isLoading = showLoading is AlertState.Loading
        )

        ScoreEvent.ScoreEntered -> {
            // The controller can be null when no keyboard is available, hence the safe calls. The
            // keyboard is hidden while the end-round screen is open and shown again when that
            // screen is dismissed.
            keyboard?.hide()
            EndRoundScreen(
                contentPadding = PaddingValues(bottom = MaterialTheme.sharedSpacing.verticalPadding),
                onRoundCompleted = onRoundCompleted,
                onRoundDeleted = onRoundDeleted,
                onDismiss = {
                    model.acknowledgeEvent()
                    keyboard?.show()
                }
            )
        }

        else -> Unit
    }

    // This is evaluated after the event overlays, so a warning alert is drawn over the delete
    // dialog or the end-round screen if both are active.
    when (showLoading) {
        is AlertState.AlertDialogState -> {
            warningAlert(
                alert = showLoading.alert,
                onDismiss = model::acknowledgeGeneralEvent
            )
        }

        is AlertState.AlertEffect -> {
            isShown = false
            // The effect is acknowledged before navigating away, so the deletion is not handled a
            // second time if the screen recomposes.
            model.acknowledgeGeneralEvent()
            onRoundDeleted()
        }

        else -> Unit
    }
}

@Composable
@Preview
private fun EnterScorePreview() {
    val state = EnterScoreState(
        minScore = 10,
        scoreState = InputFieldViewData("100"),
        holeOptions = listOf(
            DropDownItem(9, "9"),
            DropDownItem(18, "18")
        ),
        0,
        true
    )

    // The preview draws only the shared screen with no-op callbacks, so none of the overlays
    // appear in it.
    SharedEnterScoreScreen(
        viewState = state,
        onScoreChange = {},
        onHolesChange = {},
        onEnterScoreClick = {},
        onEndClick = {},
        onDismiss = {}
    )
}
