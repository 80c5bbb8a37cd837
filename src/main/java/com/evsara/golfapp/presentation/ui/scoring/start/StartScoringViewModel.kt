/*
 * Adapts BaseStartScoringViewModel for the start scoring screen, passing it four of the injected
 * dependencies. The session id comes from the navigation arguments. Data loading starts as soon as
 * the model is created. Analytics events are sent when a round is selected and each time the
 * lifecycle reaches onStart.
 */
package com.evsara.golfapp.presentation.ui.scoring.start

import app.analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.scoring.start.BaseStartScoringViewModel
import com.evsara.shared.presentation.usecase.scoring.GetScoringTeeBoxesUseCase
import com.evsara.shared.presentation.usecase.scoring.PositiveIntegerValidator
import com.evsara.shared.repository.scoring.ScoringRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import model.DropDownItem
import javax.inject.Inject
import rounds.Round

@HiltViewModel
class StartScoringViewModel @Inject constructor(
    scoringRepository: ScoringRepository,
    validateDecimalNumberUseCase: PositiveIntegerValidator,
    getScoringTeeBoxesUseCase: GetScoringTeeBoxesUseCase,
    formatUtils: NumberFormatter,
    savedStateHandle: SavedStateHandle,
) : BaseStartScoringViewModel(
    scoringRepository,
    validateDecimalNumberUseCase,
    getScoringTeeBoxesUseCase,
    formatUtils,
) {

    /**
     * The "id" argument is read as a String and parsed with toInt, so a non-numeric value throws
     * NumberFormatException.
     */
    override val sessionId =
        savedStateHandle.requireArgument<String>("id").toInt()

    /**
     * Property initializers and init blocks run in declaration order, so loadData runs after
     * sessionId above has been set.
     */
    init {
        loadData()
    }

    /**
     * Called with the chosen round and round type. It turns them into one analytics event, with
     * holeCount taken from the size of round.holes.
     */
    override fun onRoundSelected(
        sessionId: Int,
        round: Round,
        roundType: DropDownItem,
        hasTargetScore: Boolean,
    ) {
        trackEvent(
            AnalyticsEvent.GpsScoringEvents.GpsScoringRoundStarted(
                roundId = round.id,
                teeBoxId = round.teeBoxId,
                teeBoxName = round.teeBoxName,
                roundTypeId = roundType.id,
                roundTypeName = roundType.name,
                par = round.par,
                holeCount = round.holes.size,
                targetScore = round.targetScore,
                isTargetScoreEntered = hasTargetScore,
            ),
        )
    }

    /**
     * super runs first to keep the base behaviour. The view event is then tracked on every start,
     * so returning to the screen logs it again.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        trackEvent(AnalyticsEvent.GpsScoringEvents.GpsScoringStartScreenViewed)
    }
}
