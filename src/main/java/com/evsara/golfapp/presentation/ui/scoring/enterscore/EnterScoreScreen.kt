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
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.scoring.common.views.DeleteRoundDialog
import com.evsara.shared.presentation.ui.scoring.enterscore.EnterScoreScreen as SharedEnterScoreScreen
import dropdown.DropDownItem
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
    // UI state, one-shot score events and alert/loading state come from three separate flows and
    // are collected independently.
    val state = model.getUiState().collectAsState().value
    val scoreEvent = model.getEvents().collectAsState().value
    val showLoading = model.getState().collectAsState().value
    var isShown by remember { mutableStateOf(true) }
    val keyboard = LocalSoftwareKeyboardController.current

    SharedEnterScoreScreen(
        state = state,
        onValueChange = model::onScoreChange,
        onCodeValueChange = model::onHolesChange,
        onEnterScoreClick = model::onEnterScoreClick,
        onEndClick = model::onEndClick,
        onBack = onDismiss
    )

    // Only ConfirmDelete and EndRound draw an overlay; any other event leaves just the base
    // screen.
    when (scoreEvent) {
        is ScoreEvent.ConfirmDelete -> DeleteRoundDialog(
            onRoundDeleted = model::deleteRound,
            acknowledgeEvent = model::acknowledgeEvent,
            isLoading = showLoading is AlertState.Loading
        )

        ScoreEvent.EndRound -> {
            // The keyboard is hidden while EndRoundScreen is shown and brought back when that
            // screen is dismissed.
            keyboard?.hide()
            EndRoundScreen(
                padding = PaddingValues(bottom = MaterialTheme.getSharedSpacing().navigationBarHeight),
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

    when (showLoading) {
        is AlertState.AlertDialogState -> {
            warningAlert(
                alert = showLoading.alert,
                onDismiss = model::acknowledgeGeneralEvent
            )
        }

        is AlertState.AlertEffect -> {
            // AlertEffect marks a finished deletion. It is acknowledged before leaving so that a
            // recomposition does not run the exit a second time.
            isShown = false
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
        par = 10,
        score = InputFieldViewData("100"),
        holesOptions = listOf(
            DropDownItem(
                value = 9,
                displayValue = "9"
            ),
            DropDownItem(
                value = 18,
                displayValue = "18"
            )
        ),
        0,
        true
    )

    SharedEnterScoreScreen(
        state = state,
        onValueChange = {},
        onCodeValueChange = {},
        onEnterScoreClick = {},
        onEndClick = {},
        onBack = {}
    )
}
