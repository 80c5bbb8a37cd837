package com.evsara.golfapp.presentation.ui.scoring.end

import app.analytics.events.GpsScoringEvents
import androidx.lifecycle.SavedStateHandle
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.scoring.common.holders.ScoreEventHolder
import com.evsara.shared.presentation.ui.scoring.endround.BaseEndRoundViewModel
import com.evsara.shared.presentation.usecase.scoring.GetRoundFinalParUseCase
import com.evsara.shared.presentation.usecase.scoring.ScoreDeltaFormatter
import com.evsara.shared.repository.scoring.ScoringRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EndRoundViewModel @Inject constructor(
    private val getRoundFinalParUseCase: GetRoundFinalParUseCase,
    scoringRepository: ScoringRepository,
    getScoreOverParUseCase: ScoreDeltaFormatter,
    dateUtils: DateTimeUtils,
    endRoundDataHolder: ScoreEventHolder,
    savedStateHandle: SavedStateHandle,
) : BaseEndRoundViewModel(scoringRepository, getScoreOverParUseCase, dateUtils, endRoundDataHolder) {
    /**
     * The argument must be a String holding a number; the cast or toInt throws otherwise.
     */
    private val roundId: Int = (requireArgument(savedStateHandle, "roundId") as String).toInt()

    /**
     * Declared after roundId, so roundId is already parsed when initRound runs.
     */
    init {
        initRound()
    }

    /**
     * The isSaved flag is reported as paidUser in the round-ended event.
     */
    override fun onSaveStateChanged(cancelled: Boolean, isSaved: Boolean) {
        trackEvent(
            GpsScoringEvents.GpsScoringRoundEndedEvent(
                cancelled = cancelled,
                courseName = round.courseName,
                roundId = roundId,
                setId = round.setId,
                finalPar = getRoundFinalParUseCase.getRoundFinalPar(round),
                holeCount = round.holes.size,
                finalScore = round.finalScore,
                userId = round.userId,
                handicapDiffUpdate = round.handicapDiffUpdate,
                paidUser = isSaved,
            ),
        )
    }

    /**
     * Returns the id parsed from the navigation argument, not one from the loaded round.
     */
    override fun getRoundId(): Int = roundId
}
