package com.evsara.golfapp.presentation.ui.scoring.enterscore

import analytics.AnalyticsEvent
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
     * The navigation argument arrives as a String; toInt() throws NumberFormatException if it is
     * not numeric, so a bad argument fails when the view model is created.
     */
    private val roundId = savedStateHandle.requireArgument<String>("roundId").toInt()

    init {
        // Property initializers and init blocks run in source order, so roundId must stay declared
        // above this block because getRoundId() reads it.
        loadRound()
    }

    override fun onRoundDeleted() {
        // A deleted round is reported as ended but not completed.
        val event = AnalyticsEvent.GpsScoringEvents.GpsScoringRoundEndedEvent(
            session = true,
            type = getRound().type,
            roundId = getRoundId(),
            courseId = getRound().courseId,
            coursePar = getRoundFinalParUseCase.getRoundFinalPar(getRound()),
            teeYards = getRound().holes.size,
            openingHole = getRound().openingHole,
            closingHole = getRound().closingHole,
            affectHandicap = getRound().affectHandicap,
            completedRound = false
        )
        trackEvent(event)
    }

    override fun getRoundId(): Int = roundId
}
