/*
 * Supplies the end-round screen's view model for one round, identified by the roundId navigation
 * argument, and reports the round's result to analytics when its save state changes. The rest of
 * the end-round flow lives in BaseEndRoundViewModel: init starts it through initRound, and
 * getRoundId hands it the parsed id.
 */
package com.evsara.golfapp.presentation.ui.scoring.end

import app.analytics.events.AnalyticsEvent.GpsScoringEvents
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
     * The argument is stored as a String and parsed here, so a non-numeric value throws
     * NumberFormatException. It is declared above init, so it is set before initRound runs.
     */
    private val roundId: Int = savedStateHandle.requireArgument<String>("roundId").toInt()

    init {
        initRound()
    }

    /**
     * isSaved is true once every hole of the round has been scored.
     */
    override fun onSaveStateChanged(cancelled: Boolean, isSaved: Boolean) {
        // isTargetReached counts a tie as reached: totalScore 82 with targetScore 82 gives true,
        // while 83 gives false. holesPlayed is the size of the holes list, reported separately
        // from holesCompleted.
        trackEvent(
            GpsScoringEvents.GpsScoringRoundEnded(
                cancelled = cancelled,
                score = round.totalScore,
                roundId = roundId,
                par = round.par,
                finalPar = getRoundFinalParUseCase(round),
                holesCompleted = round.holesCompleted,
                teeBoxId = round.teeBoxId,
                holesPlayed = round.holes.size,
                targetScore = round.targetScore,
                isTargetReached = round.totalScore <= round.targetScore,
            ),
        )
    }

    override fun getRoundId(): Int = roundId
}
