package com.evsara.shared.presentation.ui.scoring.selector

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.scoring.selector.models.ScoreType
import com.evsara.shared.presentation.ui.scoring.selector.models.ScoringSelectorState
import facility.ScoringAvailability
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import rounds.Round

/**
 * Offers the ways to keep score where scoring is available, and resumes the round in progress
 * instead of starting a new GPS round.
 */
abstract class BaseScoringSelectorViewModel : BaseSharedViewModel() {

    private val items = MutableStateFlow<List<ScoreType>>(emptyList())
    private val events = MutableStateFlow<ScoringSelectorState>(ScoringSelectorState.None)

    /** The score types offered, in display order. */
    val uiState: StateFlow<List<ScoreType>>
        get() = items

    val eventState: StateFlow<ScoringSelectorState>
        get() = events

    protected abstract suspend fun loadInProgressRound(): Round?

    protected abstract suspend fun getScoringAvailability(): ScoringAvailability

    /** Called when the round in progress is resumed from the selector. */
    protected open fun onCourseButtonClicked(roundId: Int) {
    }

    /** Loads once the screen is created: a subclass's own dependencies are not set while this constructor runs. */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        runSafely {
            items.value = if (getScoringAvailability() == ScoringAvailability.NONE) {
                emptyList()
            } else {
                ScoreType.entries
            }
        }
    }

    fun onScoreItemSelected(scoreType: ScoreType) {
        runSafely {
            // The round in progress as it is now: one finished since the screen opened is not resumed.
            val round = if (scoreType == ScoreType.GPS) loadInProgressRound() else null
            events.value = if (scoreType == ScoreType.GPS && round != null) {
                onCourseButtonClicked(round.id)
                ScoringSelectorState.NavigateToScoring(round.id, round.courseId, ScoreType.GPS, round.teeBoxId)
            } else {
                ScoringSelectorState.ShowCourseSelector(scoreType)
            }
        }
    }

    fun onPostScoreCourseSelected(courseId: Int) {
        viewModelScope.launch {
            events.value = ScoringSelectorState.NavigateToScoring(null, courseId, ScoreType.MANUAL)
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.value = ScoringSelectorState.None
        }
    }
}
