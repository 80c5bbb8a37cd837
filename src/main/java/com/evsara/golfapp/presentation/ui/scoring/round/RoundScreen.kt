package com.evsara.golfapp.presentation.ui.scoring.round

import alerts.AlertState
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
import com.evsara.shared.presentation.ui.common.viewmodel.injectLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.scoring.common.views.DeleteRoundDialog
import com.evsara.shared.presentation.ui.scoring.round.RoundPreviewProvider
import com.evsara.shared.presentation.ui.scoring.round.RoundScreen
import com.evsara.shared.presentation.ui.scoring.summary.RoundSummaryDialogWithValidation
import models.ConditionStatus
import models.HoleDistance
import com.evsara.shared.presentation.ui.scoring.round.RoundDistancesUiState
import models.RoundEvent
import models.RoundScreenState
import models.RoundViewData
import navigation.ScoringNavigator
import t0.c_2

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
    // The lifecycle owner is read before the view model is created, so the model is bound to the
    // owner hosting this screen.
    val lifecycleOwner = LocalLifecycleOwner.current
    hiltViewModel<RoundViewModel>().also {
      it.injectLifecycleOwner(lifecycleOwner)
    }
  },
) {
  val viewState = model.viewStateFlow.collectAsState().value
  val holeState = model.holeStateFlow.collectAsState().value
  val roundEvent = model.eventStateFlow.collectAsState().value
  val roundScreenState = model.navigationEvents.collectAsState().value
  val alertState = model.state.collectAsState().value
  val context = LocalContext.current

  val activity = context.findComponentActivity()

  // The round shows as paused only while a Close event is pending. That event is acknowledged in
  // the event handling below.
  RoundScreen(
    roundScreenState = viewState,
    holeState = holeState,
    isPaused = roundEvent is RoundEvent.Close,
    content = {},
    onMinimizeClick = model::onMinimizeClick,
    onCloseClick = model::onCloseClick,
    onScoreChanged = model::onInputScoreClick,
    updateScore = model::onScoreChange,
    onPreviousHole = model::onPreviousHoleClick,
    onNextHole = model::onNextHoleClick,
    onHoleClick = model::onHoleClick,
    onFinishClick = model::onEndRoundClick,
  )

  // Only these three states draw an overlay on top of the shared screen. Every other state shows
  // the round alone.
  when (roundScreenState) {
    is RoundScreenState.Summary -> DeleteRoundDialog(
      onConfirmClick = model::deleteRound,
      onDeleteCanceled = model::acknowledgeConfirmationEvent,
      isLoading = alertState is AlertState.Loading,
    )

    is RoundScreenState.Completed -> EnterScoreScreen(
      orientationHandler = model::onRoundCompleted,
      onRoundDelete = navigator::back,
      onRoundContinue = model::acknowledgeConfirmationEvent,
    )

    RoundScreenState.Canceled -> EndRoundScreen(
      onRoundEnd = model::onRoundCompleted,
      onBack = navigator::back,
      onRoundResume = model::acknowledgeConfirmationEvent,
    )

    else -> Unit
  }

  // These branches run during composition, so each handler runs again on every recomposition while
  // the event is still set. The one-shot branches therefore acknowledge right after acting.
  when (roundEvent) {
    is RoundEvent.Alert -> {
      // The alert is shown only when the host activity is an AlertActivity. It is raised before
      // the back press so it is shown on the activity as this screen is left.
      roundEvent.alertModel?.let {
        (activity as? AlertActivity)?.showAlert(it)
      }
      activity?.onBackPressedDispatcher?.onBackPressed()
      model.acknowledgeEvent()
    }

    // The event is acknowledged right after navigating. Without that, each recomposition while it
    // is still set would push the login route again.
    RoundEvent.Login -> {
      navigator.navigateTo(NavRoutes.Auth.Login())
      model.acknowledgeEvent()
    }

    // The sheet stays until the user goes to login. Sending the email calls invalidateAccountState
    // and does not acknowledge the event.
    RoundEvent.ValidationSheet -> ValidateAccountBottomSheet(
      onNavigateToLogin = {
        commonNavigator.navigateToLogin()
        model.acknowledgeEvent()
      },
      onSendEmailClicked = model::invalidateAccountState,
    )

    is RoundEvent.AccountValidation -> RoundSummaryDialogWithValidation(
      roundSummary = roundEvent.roundSummary,
      onValidationRequired = model::onAccountValidationRequired,
      onDismiss = { shouldDeleteRound ->
        model.onRoundSummaryClosed(
          roundId = roundEvent.roundId,
          shouldDeleteRound = shouldDeleteRound,
        )
      },
    )

    is RoundEvent.Close -> model.acknowledgeEvent()
    else -> Unit
  }

  when (alertState) {
    is AlertState.AlertDialogState -> warningAlert(
      alertModel = alertState.alertModel,
      onDismiss = { model.acknowledgeGeneralEvent() },
    )

    is AlertState.AlertEffect -> {
      // The alert state is acknowledged before navigating back. Otherwise the effect would still
      // be set when this screen composes again.
      model.acknowledgeGeneralEvent()
      navigator.back()
    }

    else -> Unit
  }
}

@c_2
@Composable
private fun RoundDistancesLoadingPreview(
  @PreviewParameter(
    provider = RoundPreviewProvider::class,
  ) state: RoundDistancesUiState,
) {
  // This preview pairs each provided distances state with a loading hole state, with no-op
  // callbacks.
  RoundScreen(
    roundScreenState = state,
    holeState = RoundViewData.Loading,
    isPaused = false,
    content = {},
    onMinimizeClick = {},
    onCloseClick = {},
    onScoreChanged = {},
    updateScore = {},
    onPreviousHole = {},
    onNextHole = {},
    onHoleClick = {},
    onFinishClick = {},
  )
}

@c_2
@Composable
private fun RoundPreview(
  @PreviewParameter(
    provider = RoundPreviewProvider::class,
  ) state: RoundDistancesUiState,
) {
  RoundScreen(
    roundScreenState = state,
    holeState = RoundViewData.Distances(
      difficulty = "Yards",
      front = HoleDistance("Front", "193"),
      pin = HoleDistance("Pin", "204"),
      back = HoleDistance("Back", "215"),
      center = HoleDistance("Center", "204"),
      tee = HoleDistance(name = "White Tee", value = "250"),
      otherDistances = listOf(
        HoleDistance(name = "Other", value = "250 Yards"),
      ),
      conditions = ConditionStatus.GOOD,
    ),
    isPaused = false,
    content = {},
    onMinimizeClick = {},
    onCloseClick = {},
    onScoreChanged = {},
    updateScore = {},
    onPreviousHole = {},
    onNextHole = {},
    onHoleClick = {},
    onFinishClick = {},
  )
}
