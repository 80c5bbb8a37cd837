/*
 * Backs the start-round screen. loadData fills startState from the tee boxes and round types of
 * sessionId, and the two select methods move the chosen indices in that Content. startRound,
 * onTargetScoreChanged and onTargetScoreConfirmed then drive the target score dialog through
 * events, and the last one creates the round. startState and events are read-only views of two
 * private MutableStateFlows, while targetScore is a plain field kept between dialog edits. The
 * class never calls loadData itself, so a subclass must supply sessionId and trigger the load.
 */
package com.evsara.shared.presentation.ui.scoring.start

import alert.AlertState
import androidx.lifecycle.viewModelScope
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.usecase.scoring.GetScoringTeeBoxesUseCase
import com.evsara.shared.presentation.usecase.scoring.PositiveIntegerValidator
import com.evsara.shared.repository.scoring.ScoringRepository
import giveaway.model.InputFieldViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import talvemex.toDisplayItems
import model.DropDownItem
import rounds.Round
import rounds.RoundQuery
import startscoring.StartEvent
import startscoring.StartState
import teebox.TeeBoxViewData

/**
 * Starts a GPS round on the course sessionId names: the player picks a tee box and a holes type,
 * then sets a target score, and the round is created and opened.
 */
abstract class BaseStartScoringViewModel(
    private val scoringRepository: ScoringRepository,
    private val validateDecimalNumberUseCase: PositiveIntegerValidator,
    private val getScoringTeeBoxesUseCase: GetScoringTeeBoxesUseCase,
    private val formatUtils: NumberFormatter,
) : BaseSharedViewModel() {

    /** The course the round is played on. */
    protected abstract val sessionId: Int

    /**
     * Starts as Loading, and only loadData replaces it with Content; the select, start and confirm
     * methods return early until then.
     */
    private val stateFlow = MutableStateFlow<StartState>(StartState.Loading)
    /**
     * Holds the one pending UI event; None means nothing is shown, and onDismiss resets to it.
     */
    private val eventFlow = MutableStateFlow<StartEvent>(StartEvent.None)
    /**
     * Dismissing the dialog leaves this field as it is, so calling startRound again shows the text
     * typed last time.
     */
    private var targetScore = InputFieldViewData("")

    val startState: StateFlow<StartState>
        get() = stateFlow

    val events: StateFlow<StartEvent>
        get() = eventFlow

    /** Called once the round is created, before it opens. */
    protected open fun onRoundSelected(sessionId: Int, round: Round, roundType: DropDownItem, hasTargetScore: Boolean) {
    }

    protected fun loadData() {
        viewModelScope.launch {
            // Errors from the flow go to processError, and collection then ends. Each emission
            // fetches the round types again and rebuilds Content.
            getScoringTeeBoxesUseCase(sessionId, forceUpdate = true)
                .catch { processError(it) }
                .collect { teeBoxes ->
                    val roundTypes = scoringRepository.getRoundTypesList(sessionId, false)
                        .map { DropDownItem(it.id, it.name) }
                    // Reading the previous Content keeps the player's choices across emissions; on
                    // the first load both indices default to 0.
                    val current = stateFlow.value as? StartState.Content
                    // Start is enabled only when there is at least one tee box and at least one
                    // round type.
                    stateFlow.value = StartState.Content(
                        teeBoxes = teeBoxes.toDisplayItems(formatUtils, resourceProvider),
                        selectedTeeBoxIndex = current?.selectedTeeBoxIndex ?: 0,
                        roundTypes = roundTypes,
                        selectedRoundTypeIndex = current?.selectedRoundTypeIndex ?: 0,
                        startEnabled = teeBoxes.isNotEmpty() && roundTypes.isNotEmpty(),
                    )
                }
        }
    }

    fun selectTeeBox(teeBox: TeeBoxViewData) {
        val current = stateFlow.value as? StartState.Content ?: return
        // indexOf gives -1 for a tee box that is not in the list. That leaves no chip selected and
        // makes onTargetScoreConfirmed return early through getOrNull.
        stateFlow.value = current.copy(selectedTeeBoxIndex = current.teeBoxes.indexOf(teeBox))
    }

    fun selectRoundType(roundType: DropDownItem) {
        val current = stateFlow.value as? StartState.Content ?: return
        stateFlow.value = current.copy(selectedRoundTypeIndex = current.roundTypes.indexOf(roundType))
    }

    /** Asks for the target score; the round starts once it is confirmed. */
    fun startRound() {
        // Before Content arrives there is nothing to start, so no dialog event is sent.
        if (stateFlow.value !is StartState.Content) return
        eventFlow.value = StartEvent.TargetScore(targetScore)
    }

    fun onTargetScoreChanged(score: String) {
        // Empty text carries no error, so the field may be left blank. Any other text is passed to
        // validateDecimalNumberUseCase, and its result becomes errorText. The new value is emitted
        // again so the dialog shows it.
        targetScore = InputFieldViewData(score, errorText = score.takeIf { it.isNotEmpty() }?.let { validateDecimalNumberUseCase(it) })
        eventFlow.value = StartEvent.TargetScore(targetScore)
    }

    /** Creates the round with the chosen tee box, holes type and target score, then opens it. */
    fun onTargetScoreConfirmed() {
        val current = stateFlow.value as? StartState.Content ?: return
        val teeBox = current.teeBoxes.getOrNull(current.selectedTeeBoxIndex) ?: return
        val roundType = current.roundTypes.getOrNull(current.selectedRoundTypeIndex) ?: return
        // "72" gives 72. Blank or non-numeric text gives null, so the round is created without a
        // target and hasTargetScore is false.
        val target = targetScore.text.toIntOrNull()
        runSafely {
            // The loading alert covers the create and fetch calls and is cleared only after both
            // finish.
            mutableState.value = AlertState.Loading
            // The value returned for this query is used as the new round's id for the fetch and
            // for navigation.
            val roundId = scoringRepository.countEntries(RoundQuery(sessionId, teeBox.id, roundType.id, target))
            // The new round is only on the server until the rounds are fetched again.
            scoringRepository.getRoundTypes(true)
            val round = scoringRepository.getRound(roundId)
            mutableState.value = AlertState.None
            // The hook runs before the Navigate event, so a subclass sees the created round before
            // the screen changes.
            onRoundSelected(sessionId, round, roundType, target != null)
            eventFlow.value = StartEvent.Navigate(roundId, sessionId, teeBox.id)
        }
    }

    fun onDismiss() {
        // Clears only the event; targetScore and the selections stay as they are.
        eventFlow.value = StartEvent.None
    }
}
