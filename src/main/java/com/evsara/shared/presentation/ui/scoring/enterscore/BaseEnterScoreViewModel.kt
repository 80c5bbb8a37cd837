/*
 * Drives a score-entry screen for a round: the user picks a completed-hole count from a dropdown
 * and types a score, and the state lives in a StateFlow whose validity comes from
 * PositiveIntegerValidator. One-shot signals go through a separate events flow, which the screen
 * clears with acknowledgeEvent. A subclass supplies roundId and calls observeRound, the only place
 * here that assigns round. Submitting hands the parsed score and chosen hole id to the shared
 * ScoreEventHolder, while deleting resets the round and reports progress through the inherited
 * alert state.
 */
package com.evsara.shared.presentation.ui.scoring.enterscore

import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.scoring.common.holders.EndRoundViewData
import com.evsara.shared.presentation.ui.scoring.common.holders.ScoreEventHolder
import com.evsara.shared.presentation.usecase.scoring.GetCompletedHolesOptionsUseCase
import com.evsara.shared.presentation.usecase.scoring.PositiveIntegerValidator
import com.evsara.shared.repository.scoring.ScoringRepository
import scoring.EnterScoreState
import scoring.ScoreEvent
import model.DropDownItem
import giveaway.model.InputFieldViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.models.HoleType
import alert.AlertState
import rounds.Round

abstract class BaseEnterScoreViewModel(
    private val scoringRepository: ScoringRepository,
    private val validateDecimalNumberUseCase: PositiveIntegerValidator,
    private val getCompletedHolesOptionsUseCase: GetCompletedHolesOptionsUseCase,
    private val endRoundDataHolder: ScoreEventHolder
) : BaseSharedViewModel() {

    private var selectedHole: Int? = null
    private var scoreState: InputFieldViewData? = null
    /**
     * Built during construction, so createInitialState can rely on constructor parameters but not
     * on properties declared below this one.
     */
    private val _uiState = MutableStateFlow(createInitialState())
    /**
     * A StateFlow keeps only its latest value and skips equal ones, so None marks "nothing
     * pending" and a repeated event is seen again only after it is acknowledged.
     */
    private val _events = MutableStateFlow<ScoreEvent>(ScoreEvent.None)
    private val completedHolesOptions: List<Int> = getCompletedHolesOptionsUseCase()

    /**
     * Reading this before observeRound's first emission throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var round: Round

    val uiState: StateFlow<EnterScoreState>
        get() = _uiState
    val events: StateFlow<ScoreEvent>
        get() = _events
    protected abstract val roundId: Int

    private fun createInitialState(): EnterScoreState {
        val scoreState = InputFieldViewData("")
        // Each hole count becomes an item whose id is the count and whose label is its text, e.g.
        // 9 gives (9, "9").
        val holeOptions = getCompletedHolesOptionsUseCase().map {
            DropDownItem(it, it.toString())
        }
        // Starts with the first hole option selected and the score invalid until a valid value is
        // typed. The lowest score the validator takes is 1.
        return EnterScoreState(1, scoreState, holeOptions, 0, false)
    }

    fun onHolesChange(item: DropDownItem) {
        viewModelScope.launch {
            selectedHole = item.id
            // Nine holes pre-fill the score with the round's par
            val score = if (item.id == HoleType.NINE_HOLES.holeCount) {
                InputFieldViewData(round.par.toString())
            } else {
                InputFieldViewData("")
            }
            // The item must equal one in holeOptions, otherwise indexOf gives -1 and
            // onEnterScoreClick later indexes out of range. Changing the hole count replaces any
            // typed score.
            _uiState.emit(
                value = _uiState.value.copy(
                    scoreState = score,
                    selectedIndex = _uiState.value.holeOptions.indexOf(item),
                    isScoreValid = validateDecimalNumberUseCase(score.text) == null
                )
            )
        }
    }

    fun onScoreChange(score: String) {
        viewModelScope.launch {
            // The validator returns null for a valid score, otherwise the error text shown on the
            // field.
            val scoreValidation = validateDecimalNumberUseCase(score)
            val newScoreState = InputFieldViewData(
                text = score,
                errorText = scoreValidation
            )
            scoreState = newScoreState
            _uiState.emit(
                _uiState.value.copy(
                    scoreState = newScoreState,
                    isScoreValid = scoreValidation == null
                )
            )
        }
    }

    protected open fun onRoundDeleted() {
        // DO nothing
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            _events.emit(ScoreEvent.None)
        }
    }

    fun deleteRound() {
        // Loading is shown before the reset and AlertEffect only after onRoundDeleted. If
        // resetRound throws, both later steps are skipped.
        runSafely(createViewModelScope()) {
            mutableState.emit(AlertState.Loading)
            scoringRepository.resetRound(roundId)
            onRoundDeleted()
            mutableState.emit(AlertState.AlertEffect())
        }
    }

    protected fun observeRound() {
        viewModelScope.launch {
            // A null round reports RoundDeleted and keeps the last known round. If none was stored
            // yet, that read throws, and catch reports RoundDeleted and ends the observation.
            scoringRepository.observeRound(roundId)
                .onEach { round ->
                    if (round == null) {
                        _events.update { ScoreEvent.RoundDeleted }
                    }
                }
                .map { round -> round ?: this@BaseEnterScoreViewModel.round }
                .catch { _events.update { ScoreEvent.RoundDeleted } }
                .collect { round ->
                    this@BaseEnterScoreViewModel.round = round
                }
        }
    }

    fun onEndClick() {
        viewModelScope.launch {
            _events.emit(ScoreEvent.EndClick(false))
        }
    }

    fun onEnterScoreClick() {
        viewModelScope.launch {
            val currentState = _uiState.value
            // toInt throws unless the text is a plain integer, so this relies on isScoreValid. For
            // example, "42" with selectedIndex 1 over ids [9, 18] sends (42, 18).
            endRoundDataHolder.emit(
                EndRoundViewData(
                    currentState.scoreState.text.toInt(),
                    currentState.holeOptions[currentState.selectedIndex].id
                )
            )
            // Emitted after the holder so observers of ScoreEntered can already read the data.
            _events.emit(ScoreEvent.ScoreEntered)
        }
    }

}
