/*
 * Drives an end-of-round screen. initRound loads the round from the repository, then subscribes to
 * the holder's end-round events and turns each one into a ScoreState.Data summary in uiState.
 * onSaveClick uses the latest event to either delete or save the round. onDiscardClick, discard
 * and acknowledgeEvent move eventState through the discard dialog. Subclasses supply the round id
 * and can react through onSaveStateChanged; initRound must finish first, because round is lateinit
 * and both saving and the summary mapping read it.
 */
package com.evsara.shared.presentation.ui.scoring.endround

import alert.AlertState
import androidx.lifecycle.viewModelScope
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.scoring.common.holders.EndRoundViewData
import com.evsara.shared.presentation.ui.scoring.common.holders.ScoreEventHolder
import com.evsara.shared.presentation.ui.scoring.common.views.RoundSummary
import com.evsara.shared.presentation.usecase.scoring.ScoreDeltaFormatter
import com.evsara.shared.repository.scoring.ScoringRepository
import app.feedback.DiscardDialogState
import app.feedback.ScoreState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.models.HoleType
import rounds.Round
import rounds.RoundScore

abstract class BaseEndRoundViewModel(
  private val scoringRepository: ScoringRepository,
  private val getScoreOverParUseCase: ScoreDeltaFormatter,
  private val dateUtils: DateTimeUtils,
  private val endRoundDataHolder: ScoreEventHolder,
) : BaseSharedViewModel() {
  /**
   * Read on every load, save, delete and reset, so it must stay stable for the lifetime of the
   * view model.
   */
  protected abstract fun getRoundId(): Int
  private val uiState = MutableStateFlow<ScoreState>(ScoreState.ScoreEmpty)
  private val eventState = MutableStateFlow<DiscardDialogState>(DiscardDialogState.DiscardDismissed)
  /**
   * Latest event from the holder, cached by the observer. While it is null, saving uses
   * round.holesCompleted as the game type and never takes the delete branch.
   */
  private var endRoundState: EndRoundViewData? = null

  fun onSaveClick() {
    // Saving does nothing until at least one summary has been published to uiState.
    val currentState = uiState.value as? ScoreState.Data
      ?: return
    launchSafely {
      mutableState.emit(AlertState.Loading)
      val endRoundData = endRoundState
      // A 9 or 18 hole round whose hole count matches the end-round score is deleted instead of saved
      if (endRoundData != null && round.holes.size == endRoundData.score &&
        (endRoundData.holesCompleted == HoleType.NINE_HOLES.holeCount || endRoundData.holesCompleted == HoleType.EIGHTEEN_HOLES.holeCount)
      ) {
        scoringRepository.deleteRound(getRoundId())
      } else {
        // totalStrokes was built from an Int's toString, so toInt parses it back; for example,
        // "85" becomes 85.
        val roundScore = RoundScore(
          roundId = getRoundId(),
          score = currentState.score.totalStrokes.toInt(),
          gameType = endRoundData?.holesCompleted ?: round.holesCompleted,
        )
        scoringRepository.saveRound(roundScore)
      }
      // isMaxRound is true once the round's hole list is no larger than holesCompleted; for
      // example, 9 holes with holesCompleted 9 gives true.
      onSaveStateChanged(false, round.holes.size <= round.holesCompleted)
      mutableState.emit(AlertState.AlertEffect())
    }
  }

  /**
   * Returns the dialog to dismissed once the UI has handled a confirmed or pending event.
   */
  fun acknowledgeEvent() {
    viewModelScope.launch {
      eventState.emit(DiscardDialogState.DiscardDismissed)
    }
  }

  /**
   * Called after the round was saved or discarded, before the final state is emitted.
   * On discard it runs before [eventState] moves to [DiscardDialogState.DiscardConfirmed].
   */
  protected open fun onSaveStateChanged(isEndRound: Boolean, isMaxRound: Boolean) = Unit

  fun discard() {
    // Discarding only proceeds while the confirmation dialog is showing.
    val discardState = eventState.value as? DiscardDialogState.DiscardConfirmation
      ?: return
    // If this fails, the same confirmation is re-emitted with isLoading false, so the dialog stays
    // open and can be tried again.
    launchSafely(
      scope = createViewModelScope(),
      onError = {
        eventState.emit(discardState.copy(isLoading = false))
        false
      },
    ) {
      eventState.emit(discardState.copy(isLoading = true))
      scoringRepository.resetRound(getRoundId())
      onSaveStateChanged(true, false)
      eventState.emit(DiscardDialogState.DiscardConfirmed)
    }
  }

  fun getEventFlow(): StateFlow<DiscardDialogState> {
    return eventState
  }

  protected lateinit var round: Round

  /**
   * round is assigned before observation starts, because the mapping below reads its date, par and
   * name.
   */
  protected fun initRound() {
    launchSafely {
      round = scoringRepository.getRound(getRoundId())
      observeEndRoundData()
    }
  }

  /**
   * Each event is cached for onSaveClick before mapping. relativePar comes from the formatter
   * given the event score and the round par. On an upstream error, catch only clears the loading
   * alert and the flow ends. Each summary first clears the alert and is then published.
   */
  private fun observeEndRoundData() {
    viewModelScope.launch {
      endRoundDataHolder.events
        .onEach { endRoundState = it }
        .map { endRoundData ->
          ScoreState.Data(
            score = RoundSummary(
              dateLabel = dateUtils.formatSystemZonedDateTime(round.dateMillis, "MMM dd"),
              holesPlayed = round.holesCompleted,
              roundType = round.teeBoxName,
              courseName = round.name,
              totalStrokes = endRoundData.score.toString(),
              relativePar = getScoreOverParUseCase.delta(endRoundData.score, round.par),
            ),
          )
        }
        .catch { mutableState.emit(AlertState.None) }
        .collect { scoreData ->
          mutableState.emit(AlertState.None)
          uiState.value = scoreData
        }
    }
  }

  /**
   * Opens the confirmation state that discard requires.
   */
  fun onDiscardClick() {
    viewModelScope.launch {
      eventState.emit(
        DiscardDialogState.DiscardConfirmation(),
      )
    }
  }

  fun getUiState(): StateFlow<ScoreState> = uiState
}
