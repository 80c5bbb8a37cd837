/*
 * Connects the post-score form to PostScoreViewModel and turns the model's events and alert state
 * into dialogs, navigation and alerts. The screen collects three flows from the model. The view
 * state feeds PostScoreContent, the current event picks a dialog or navigation step, and the
 * general alert state drives both the loading flag and warning alerts. Each event branch hands
 * control back to the model through acknowledgeEvent or another model callback. The preview
 * renders the same content with no-op callbacks.
 */
package com.evsara.golfapp.presentation.ui.scoring.post

import androidx.compose.material3.MaterialTheme
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import alert.AlertState
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.shared.presentation.ui.common.views.date.FullCalendarScreen
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.commons.views.account.ValidateAccountBottomSheet
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.scoring.post.PostScoreContent
import com.evsara.shared.presentation.ui.scoring.post.PostScoringPreviewProvider
import com.evsara.shared.presentation.ui.scoring.summary.RoundSummaryDialog
import postscore.PostScoreEffect
import postscore.PostScoreUiState
import scoring.ScoringNavigator

/**
 * Renders each state supplied by PostScoringPreviewProvider, with loading off and every callback
 * empty.
 */
@Preview(showBackground = true)
@Composable
private fun PostScorePreview(
    @PreviewParameter(PostScoringPreviewProvider::class)
    state: PostScoreUiState
) {
    PostScoreContent(
        state = state,
        isLoading = false,
        onBackClick = {},
        onScoreChange = {},
        onHolesChange = {},
        onDateClick = {},
        onTeeBoxSelected = {},
        onPostScore = {}
    )
}

@Composable
fun PostScoreScreen(
    scoringNavigator: ScoringNavigator,
    commonNavigator: AppNavigator,
    model: PostScoreViewModel = run {
        // This default runs only when the caller passes no model; the lifecycle owner is read from
        // this composition so bindLifecycleOwner ties the model to it.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<PostScoreViewModel>().also { it.bindLifecycleOwner(lifecycleOwner) }
    }
) {
    val state by model.viewState.collectAsState()
    val event by model.events.collectAsState()
    val appAlertState by model.state.collectAsState()

    val context = LocalContext.current
    // May be null when the context is not backed by a ComponentActivity; then the back click does
    // nothing and effect alerts are not shown, although they are still acknowledged.
    val activity: ComponentActivity? = findComponentActivity(context)
    val alertActivity: AlertActivity? = activity as? AlertActivity

    // Loading comes from the shared alert state, not from the post-score view state.
    val isLoading = appAlertState is AlertState.Loading

    PostScoreContent(
        state = state,
        isLoading = isLoading,
        onBackClick = { activity?.onBackPressedDispatcher?.onBackPressed() },
        onScoreChange = model::onScoreChange,
        onHolesChange = model::onHolesChange,
        onDateClick = model::onDateClick,
        onTeeBoxSelected = model::onTeeBoxSelected,
        onPostScore = model::postScore
    )

    when (event) {
        is PostScoreEffect.DateChangedEvent -> {
            // Delegated properties cannot be smart cast, so each branch casts event explicitly.
            val dateEvent = event as PostScoreEffect.DateChangedEvent
            // The calendar opens at the event's selected date with maxMillis as its reset value;
            // confirming goes to onDateSelected, while dismissing only clears the event.
            FullCalendarScreen(
                selectedMillis = dateEvent.selectedMillis,
                onConfirmClick = model::onDateSelected,
                resetMillis = dateEvent.maxMillis,
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                onDismiss = {
                    model.acknowledgeEvent()
                }
            )
        }

        is PostScoreEffect.RoundCompletedEvent -> {
            val completedEvent = event as PostScoreEffect.RoundCompletedEvent
            RoundSummaryDialog(
                data = completedEvent.summary,
                onAccountValidationRequired = model::onAccountValidationRequired,
                onDismissRequest = { postToFeed ->
                    model.onRoundSummaryClosed(
                        completedEvent.roundId,
                        postToFeed
                    )
                },
            )
        }

        // Runs directly during composition: it navigates to the scoring list, then clears the
        // event.
        PostScoreEffect.RoundSummaryClosedEvent -> {
            // Navigate to summaries
            scoringNavigator.navigateToRoute(NavRoutes.ScoringList)
            model.acknowledgeEvent()
        }

        PostScoreEffect.AccountValidationEvent -> {
            // Confirming sends the user to login and clears the event, while dismissing calls
            // invalidateAccountState instead.
            ValidateAccountBottomSheet(
                onPositive = {
                    commonNavigator.navigateToLogin()
                    model.acknowledgeEvent()
                },
                onDismiss = model::invalidateAccountState
            )
        }

        else -> {}
    }

    // A dialog alert stays on screen until the user dismisses it, whereas an effect alert is shown
    // once through the activity and acknowledged right away.
    when (appAlertState) {
        is AlertState.AlertDialogState -> {
            warningAlert(
                alert = (appAlertState as AlertState.AlertDialogState).alert,
                onDismiss = { model.acknowledgeGeneralEvent() }
            )
        }

        is AlertState.AlertEffect -> {
            (appAlertState as AlertState.AlertEffect).alert?.let {
                alertActivity?.showAlert(it)
                model.acknowledgeGeneralEvent()
            }
        }

        else -> {}
    }
}
