/*
 * Shows the list of scored rounds and drives its dialogs from the view model's flows. Items, the
 * current event and the general alert state are each collected as Compose state, so a new emission
 * recomposes the screen. Row and option clicks go to the view model, and the when block maps the
 * resulting event to a summary dialog, an options dialog or a warning, whose dismissals call
 * acknowledgeEvent. The general alert comes from a separate flow and is acknowledged separately,
 * so it can appear next to an event dialog.
 */
package com.evsara.golfapp.presentation.ui.scoring.list

import alert.AlertState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.scoring.selector.ScoringSelectorLayout
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.scoring.list.ScoresContent
import com.evsara.shared.presentation.ui.scoring.list.ScoringListSampleProvider
import com.evsara.shared.presentation.ui.scoring.list.views.DeleteScoreDialog
import com.evsara.shared.presentation.ui.scoring.summary.RoundSummaryDialog
import scoring.ScoringNavigator
import rounds.ListItem
import rounds.ScoreListEvent

/**
 * When no model is passed, the Hilt view model is fetched and bound to the current lifecycle
 * owner.
 */
@Composable
fun ScoreListScreen(
    commonNavigator: AppNavigator,
    scoringNavigator: ScoringNavigator,
    model: ScoreListViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<ScoreListViewModel>().also { it.bindLifecycleOwner(lifecycleOwner) }
    }
) {
    val listItems by model.items.collectAsState()
    val dialogState by model.events.collectAsState()

    val showDialog = model.state.collectAsState()

    ScoresContent(listItems, {
        model.onScoreClick(it)
    },
        {
            model.onOptionsClick(it)
        })

    Box(
        modifier = Modifier.padding(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = MaterialTheme.sharedSpacing.verticalPadding
        )
    ) {
        ScoringSelectorLayout(commonNavigator, scoringNavigator)
    }

    // dialogState is read through a delegate, so each branch casts it again to reach its payload;
    // any other value falls to else and shows no dialog.
    when (dialogState) {
        is ScoreListEvent.ShowScore -> {
            RoundSummaryDialog(
                data = (dialogState as ScoreListEvent.ShowScore).summary,
                onDismissRequest = { model.acknowledgeEvent() })
        }
        is ScoreListEvent.OpenOptions -> {
            // Details acknowledges the options event before asking for that round's score, while
            // remove passes the same round id to deleteRound.
            DeleteScoreDialog(onDetailsClick = {
                model.acknowledgeEvent()
                model.onScoreClick((dialogState as ScoreListEvent.OpenOptions).roundId)
            }, onRemoveClick = {
                model.deleteRound((dialogState as ScoreListEvent.OpenOptions).roundId)
            }, onDismiss = {
                model.acknowledgeEvent()
            })
        }
        is ScoreListEvent.ShowAlert -> {
            warningAlert(
                alert = (dialogState as ScoreListEvent.ShowAlert).alert,
                onDismiss = {
                    model.acknowledgeEvent()
                }
            )
        }

        else -> {
            //Do nothing
        }
    }

    // This is checked apart from the event when, and its dismissal calls acknowledgeGeneralEvent
    // instead of acknowledgeEvent.
    if (showDialog.value is AlertState.AlertDialogState) {
        warningAlert(
            alert = (showDialog.value as AlertState.AlertDialogState).alert,
            onDismiss = {
                model.acknowledgeGeneralEvent()
            }
        )
    }
}

/**
 * Renders only the list content for each sample item, with no-op callbacks and no view model.
 */
@Preview
@Composable
private fun ScoresPreview(
    @PreviewParameter(ScoringListSampleProvider::class) items: ListItem
) {
    ScoresContent(items, {}, {})
}
