package com.evsara.golfapp.presentation.ui.scoring.list

import alertstate.AlertState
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
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.scoring.list.ScoresContent
import com.evsara.shared.presentation.ui.scoring.list.ScoringListSampleProvider
import com.evsara.shared.presentation.ui.scoring.list.views.DeleteScoreDialog
import com.evsara.shared.presentation.ui.scoring.summary.RoundSummaryDialog
import navigation.ScoringNavigator
import scorelist.ListItemContainer
import scorelist.ScoreDialogState

@Composable
fun ScoreListScreen(
    commonNavigator: AppNavigator,
    scoringNavigator: ScoringNavigator,
    model: ScoreListViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<ScoreListViewModel>().also { observeLifecycle(it, lifecycleOwner) }
    }
) {
    val listItems by model.listItems.collectAsState()
    val dialogState by model.dialogState.collectAsState()

    // Kept as a State and read through value; this general alert is independent of dialogState and
    // can show at the same time.
    val showDialog = model.state.collectAsState()

    ScoresContent(listItems, {
        model.onPictureClicked(it)
    },
        {
            model.onPrivateClicked(it)
        })

    // Only bottom padding is applied, so the selector stays clear of the shared bottom spacing.
    Box(
        modifier = Modifier.padding(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = MaterialTheme.getSharedSpacing().bottom
        )
    ) {
        ScoringSelectorLayout(commonNavigator, scoringNavigator)
    }

    // A delegated property cannot be smart-cast, so each branch casts dialogState explicitly.
    when (dialogState) {
        is ScoreDialogState.Summary -> {
            RoundSummaryDialog(
                summary = (dialogState as ScoreDialogState.Summary).summary,
                onDismiss = { model.acknowledgeEvent() })
        }
        is ScoreDialogState.Delete -> {
            DeleteScoreDialog(onConfirm = {
                model.acknowledgeEvent()
                model.onPictureClicked((dialogState as ScoreDialogState.Delete).id)
            }, onDelete = {
                model.onDeleteRequested((dialogState as ScoreDialogState.Delete).id)
            }, onDismiss = {
                model.acknowledgeEvent()
            })
        }
        is ScoreDialogState.Alert -> {
            warningAlert(
                alert = (dialogState as ScoreDialogState.Alert).alert,
                onDismiss = {
                    model.acknowledgeEvent()
                }
            )
        }

        else -> {
            //Do nothing
        }
    }

    // Dismissing this alert calls acknowledgeGeneralEvent, not acknowledgeEvent, so it does not
    // clear the scoring dialog state.
    if (showDialog.value is AlertState.AlertDialogState) {
        warningAlert(
            alert = (showDialog.value as AlertState.AlertDialogState).alert,
            onDismiss = {
                model.acknowledgeGeneralEvent()
            }
        )
    }
}

@Preview
@Composable
private fun ScoresPreview(
    @PreviewParameter(ScoringListSampleProvider::class) items: ListItemContainer
) {
    ScoresContent(items, {}, {})
}
