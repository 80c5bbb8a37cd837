/*
 * Hilt view model that adapts the shared base enter-score model to this app. It reads the round id
 * from the navigation arguments and starts observing that round as soon as it is constructed. When
 * a round is deleted, it reports an analytics event marking the round as cancelled, built from the
 * round held by the base class.
 */
package com.evsara.golfapp.presentation.ui.scoring.enterscore

import app.analytics.events.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.scoring.common.holders.ScoreEventHolder
import com.evsara.shared.presentation.ui.scoring.enterscore.BaseEnterScoreViewModel
import com.evsara.shared.presentation.usecase.scoring.GetCompletedHolesOptionsUseCase
import com.evsara.shared.presentation.usecase.scoring.GetRoundFinalParUseCase
import com.evsara.shared.presentation.usecase.scoring.PositiveIntegerValidator
import com.evsara.shared.repository.scoring.ScoringRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EnterScoreViewModel @Inject constructor(
    private val getRoundFinalParUseCase: GetRoundFinalParUseCase,
    scoringRepository: ScoringRepository,
    validateDecimalNumberUseCase: PositiveIntegerValidator,
    getCompletedHolesOptionsUseCase: GetCompletedHolesOptionsUseCase,
    endRoundDataHolder: ScoreEventHolder,
    savedStateHandle: SavedStateHandle
) : BaseEnterScoreViewModel(
    scoringRepository,
    validateDecimalNumberUseCase,
    getCompletedHolesOptionsUseCase,
    endRoundDataHolder
) {
    /**
     * requireArgument reads "roundId" as a String. toInt then throws NumberFormatException if the
     * text is not an integer, so the model cannot be built without a valid id.
     */
    override val roundId = savedStateHandle.requireArgument<String>("roundId").toInt()

    init {
        // Property initializers and init blocks run in source order, so roundId must stay declared
        // above this block because observeRound() reads it.
        observeRound()
    }

    override fun onRoundDeleted() {
        // cancelled is always true and isTargetReached always false here, because this path only
        // runs for a deleted round. holesPlayed counts the round's hole list, so a round with 18
        // holes reports 18.
        val event = AnalyticsEvent.GpsScoringEvents.GpsScoringRoundEnded(
            cancelled = true,
            score = round.totalScore,
            roundId = roundId,
            par = round.par,
            finalPar = getRoundFinalParUseCase(round),
            holesCompleted = round.holesCompleted,
            teeBoxId = round.teeBoxId,
            holesPlayed = round.holes.size,
            targetScore = round.targetScore,
            isTargetReached = false
        )
        trackEvent(event)
    }
}
