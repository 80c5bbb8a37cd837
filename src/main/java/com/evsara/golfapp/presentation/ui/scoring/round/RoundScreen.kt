/*
 * Connects the round view model to the shared round scoring screen and adds dialogs, sheets and
 * navigation on top of it. Five model flows are collected as state: view state and hole distances
 * feed rendering, while the navigation state, round event and alert state each pick at most one
 * overlay or side effect in three separate when blocks. Handlers that act once then call an
 * acknowledge method on the model, because otherwise the same value would stay current and its
 * branch would run again on the next recomposition. Two previews render the shared screen with
 * provider data.
 */
package com.evsara.golfapp.presentation.ui.scoring.round

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.commons.views.account.ValidateAccountBottomSheet
import com.evsara.golfapp.presentation.ui.scoring.end.EndRoundScreen
import com.evsara.golfapp.presentation.ui.scoring.enterscore.EnterScoreScreen
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.scoring.common.views.DeleteRoundDialog
import com.evsara.shared.presentation.ui.scoring.round.RoundPreviewProvider
import com.evsara.shared.presentation.ui.scoring.round.RoundScreen
import com.evsara.shared.presentation.ui.scoring.summary.RoundSummaryDialog
import status.ConditionStatus
import scorecard.HoleDistance
import scorecard.RoundScoringState
import scorecard.RoundEvent
import scorecard.RoundScreenState
import scorecard.RoundViewData
import scoring.ScoringNavigator
import androidx.compose.ui.tooling.preview.Preview

/**
 * Round screen. Rendering is delegated to the shared round screen, while navigation and lifecycle wiring stays here.
 *
 * @param navigator Navigates back and to the login route.
 * @param commonNavigator Navigates to login from the account validation sheet.
 * @param model Round view model; by default obtained from Hilt and bound to the current lifecycle owner.
 */
@Composable
fun RoundScreen(
  navigator: ScoringNavigator,
  commonNavigator: AppNavigator,
  model: RoundViewModel = run {
    // The default is evaluated in composable scope on each call that omits a model, so the
    // lifecycle owner is read and bound every time. hiltViewModel returns the model scoped to the
    // current owner.
    val lifecycleOwner = LocalLifecycleOwner.current
    hiltViewModel<RoundViewModel>().also {
      it.bindLifecycleOwner(lifecycleOwner)
    }
  },
) {
  // Each value is the current snapshot of its flow, and a new emission triggers recomposition so
  // the when blocks below re-evaluate.
  val viewState = model.viewStateFlow.collectAsState().value
  val holeState = model.holeStateFlow.collectAsState().value
  val roundEvent = model.eventStateFlow.collectAsState().value
  val roundScreenState = model.navigationEvents.collectAsState().value
  val alertState = model.state.collectAsState().value
  val context = LocalContext.current

  // This can be null; the ShowAlert branch then neither shows an alert nor presses back, and only
  // acknowledges.
  val activity = findComponentActivity(context)

  // The location settings panel is visible only while the current round event is Close.
  RoundScreen(
    viewState = viewState,
    distancesViewState = holeState,
    locationSettingsVisible = roundEvent is RoundEvent.Close,
    locationSettingsContent = RoundComposables.locationPreviewLambda,
    onMinimizeClick = model::onMinimizeClick,
    onCloseClick = model::onCloseClick,
    onInputScoreClick = model::onScoreChanged,
    onScoreChange = model::updateScore,
    onPreviousHoleClick = model::onPreviousHoleClick,
    onNextHoleClick = model::onNextHoleClick,
    onHoleClick = model::onHoleClick,
    onEndClick = model::onFinishClick,
  )

  // Only Blocked, Incomplete and Close add an overlay. Blocked shows the delete dialog as loading
  // while the alert state is Loading.
  when (roundScreenState) {
    RoundScreenState.Blocked -> DeleteRoundDialog(
      onConfirmClick = model::deleteRound,
      onDeleteCanceled = model::acknowledgeConfirmationEvent,
      isLoading = alertState is AlertState.Loading,
    )

    // Deleting from the score screen navigates up directly, while dismissing only acknowledges the
    // confirmation.
    RoundScreenState.Incomplete -> EnterScoreScreen(
      onRoundCompleted = model::onRoundCompleted,
      onRoundDeleted = navigator::navigateUp,
      onDismiss = model::acknowledgeConfirmationEvent,
    )

    RoundScreenState.Close -> EndRoundScreen(
      onRoundCompleted = model::onRoundCompleted,
      onRoundDeleted = navigator::navigateUp,
      onDismiss = model::acknowledgeConfirmationEvent,
    )

    else -> Unit
  }

  // Branches with side effects run during composition, and acknowledgement follows so they run
  // only once per event.
  when (roundEvent) {
    is RoundEvent.ShowAlert -> {
      // The alert shows only when it is non-null and the activity is an AlertActivity. The back
      // press is dispatched either way.
      roundEvent.alert?.let {
        (activity as? AlertActivity)?.showAlert(it)
      }
      activity?.onBackPressedDispatcher?.onBackPressed()
      model.acknowledgeEvent()
    }

    // Navigation happens first, then the event is cleared so the route is not pushed again on
    // recomposition.
    RoundEvent.Login -> {
      navigator.navigateToRoute(NavRoutes.Login)
      model.acknowledgeEvent()
    }

    // The sheet stays while this event is current. Positive goes to login and acknowledges, while
    // dismiss calls invalidateAccountState instead.
    RoundEvent.AccountValidationRequired -> ValidateAccountBottomSheet(
      onPositive = {
        commonNavigator.navigateToLogin()
        model.acknowledgeEvent()
      },
      onDismiss = model::invalidateAccountState,
    )

    is RoundEvent.AccountValidation -> RoundSummaryDialog(
      data = roundEvent.summary,
      onAccountValidationRequired = model::onAccountValidationRequired,
      onDismissRequest = { postToFeed ->
        model.onRoundSummaryClosed(
          roundId = roundEvent.roundId,
          postToFeed = postToFeed,
        )
      },
    )

    // Dismissed has no UI and only resets the event.
    RoundEvent.Dismissed -> model.acknowledgeEvent()
    else -> Unit
  }

  // A dialog alert stays until dismissed. An effect is acknowledged and then leaves the screen
  // within the same composition.
  when (alertState) {
    is AlertState.AlertDialogState -> warningAlert(
      alert = alertState.alert,
      onDismiss = { model.acknowledgeGeneralEvent() },
    )

    is AlertState.AlertEffect -> {
      model.acknowledgeGeneralEvent()
      navigator.navigateUp()
    }

    else -> Unit
  }
}

/**
 * Renders each provider state with RoundViewData.Empty as the distances.
 */
@Preview
@Composable
private fun RoundDistancesLoadingPreview(
  @PreviewParameter(
    provider = RoundPreviewProvider::class,
  ) state: RoundScoringState,
) {
  RoundScreen(
    viewState = state,
    distancesViewState = RoundViewData.Empty,
    locationSettingsVisible = false,
    locationSettingsContent = {},
    onMinimizeClick = {},
    onCloseClick = {},
    onInputScoreClick = {},
    onScoreChange = {},
    onPreviousHoleClick = {},
    onNextHoleClick = {},
    onHoleClick = {},
    onEndClick = {},
  )
}

/**
 * Uses sample distances with every field filled, one custom distance and GOOD conditions.
 */
@Preview
@Composable
private fun RoundPreview(
  @PreviewParameter(
    provider = RoundPreviewProvider::class,
  ) state: RoundScoringState,
) {
  RoundScreen(
    viewState = state,
    distancesViewState = RoundViewData.Distances(
      yardsOrMeters = "Yards",
      front = HoleDistance("Front", "193"),
      pin = HoleDistance("Pin", "204"),
      back = HoleDistance("Back", "215"),
      center = HoleDistance("Center", "204"),
      headerDistance = HoleDistance(title = "White Tee", value = "250"),
      customDistances = listOf(
        HoleDistance(title = "Other", value = "250 Yards"),
      ),
      status = ConditionStatus.GOOD,
    ),
    locationSettingsVisible = false,
    locationSettingsContent = {},
    onMinimizeClick = {},
    onCloseClick = {},
    onInputScoreClick = {},
    onScoreChange = {},
    onPreviousHoleClick = {},
    onNextHoleClick = {},
    onHoleClick = {},
    onEndClick = {},
  )
}
