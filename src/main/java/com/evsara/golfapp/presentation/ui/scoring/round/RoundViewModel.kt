/*
 * Runs a GPS-scored round. The round, course and tee box ids come from the navigation arguments,
 * and initData runs during construction. Whether to ask before minimizing is decided by app
 * config. The remaining overrides send analytics events built from the inherited selectedHole and
 * round at the moment each hook fires.
 */
package com.evsara.golfapp.presentation.ui.scoring.round

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import app.analytics.events.AnalyticsEvent.Feed
import app.analytics.events.AnalyticsEvent.GpsScoringEvents
import com.evsara.golfapp.repository.app.AppConfigRepository
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.ui.common.providers.CommonProvider
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.scoring.common.holders.ScoreEventHolder
import com.evsara.shared.presentation.ui.scoring.round.BaseRoundViewModel
import com.evsara.shared.presentation.usecase.gps.ComputeGpsDistanceUseCase
import com.evsara.shared.presentation.usecase.scoring.GetRoundFinalParUseCase
import com.evsara.shared.presentation.usecase.scoring.GetRoundSummaryUseCase
import com.evsara.shared.presentation.usecase.scoring.ScoreClassifier
import com.evsara.shared.presentation.usecase.scoring.ScoreDeltaFormatter
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.scoring.ScoringRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RoundViewModel @Inject constructor(
    private val appConfigRepository: AppConfigRepository,
    private val getRoundFinalParUseCase: GetRoundFinalParUseCase,
    locationDataProvider: CommonProvider,
    scoringRepository: ScoringRepository,
    feedRepository: FeedRepository,
    accountRepository: AccountRepository,
    computeGPSDistanceUseCase: ComputeGpsDistanceUseCase,
    getScoreOverParUseCase: ScoreDeltaFormatter,
    getGpsSignalStrengthUseCase: ScoreClassifier,
    getRoundSummaryUseCase: GetRoundSummaryUseCase,
    formatUtils: NumberFormatter,
    endRoundDataHolder: ScoreEventHolder,
    savedStateHandle: SavedStateHandle
) : BaseRoundViewModel(
    locationDataProvider,
    scoringRepository,
    feedRepository,
    accountRepository,
    computeGPSDistanceUseCase,
    getScoreOverParUseCase,
    getGpsSignalStrengthUseCase,
    getRoundSummaryUseCase,
    formatUtils,
    endRoundDataHolder
) {
    /**
     * All three arguments arrive as Strings and are parsed to Int. A non-numeric value throws
     * NumberFormatException. The "teeBoxId" key feeds the teeId property.
     */
    override val roundId = savedStateHandle.requireArgument<String>("roundId").toInt()
    override val courseId = savedStateHandle.requireArgument<String>("courseId").toInt()
    override val teeId = savedStateHandle.requireArgument<String>("teeBoxId").toInt()

    /**
     * These ids are declared above this block, so they are set before initData runs.
     */
    init {
        initData()
    }

    /**
     * The answer comes straight from appConfigRepository with no further logic here. Because the
     * method suspends, it must be called from a coroutine.
     */
    override suspend fun shouldConfirmMinimize(): Boolean {
        return appConfigRepository.showMinimizeMessage()
    }

    /**
     * Stores the user's confirmation in app config, which backs showMinimizeMessage().
     */
    override suspend fun onMinimizeConfirmed() {
        appConfigRepository.updateMinimizeDisplayCount()
    }

    override fun onStart(owner: LifecycleOwner) {
        // The base start work runs first, and the screen-view event follows each time the screen
        // becomes started.
        super.onStart(owner)
        trackEvent(GpsScoringEvents.GpsScoringScreenViewed)
    }

    override fun onBeforeClose() {
        // currentHole is whichever hole is selected when the round-end button is pressed.
        trackEvent(
            GpsScoringEvents.GpsScoringRoundEndBtn(
                roundId = roundId,
                currentHole = selectedHole.number
            )
        )
    }

    override fun onHoleSelected(currentHole: Int) {
        // selectedHole is reported as previousHole and the argument as currentHole. This only
        // works if the hook runs before selectedHole moves to the new hole; otherwise both numbers
        // would be the same.
        trackEvent(
            GpsScoringEvents.GpsScoringRoundHoleChanged(
                roundId = roundId,
                previousHole = selectedHole.number,
                currentHole = currentHole
            )
        )
    }

    override fun onScoreUpdated() {
        // The event holds only the round and the selected hole, not the score that was entered.
        trackEvent(
            GpsScoringEvents.GpsScoringRoundInputScoreBtn(
                roundId = roundId,
                currentHole = selectedHole.number
            )
        )
    }

    override fun onMinimized() {
        trackEvent(GpsScoringEvents.GpsScoringMinimized(roundId))
    }

    /**
     * holesPlayed counts every hole in the round, while holesCompleted counts only those
     * played, so the two differ for an unfinished round.
     */
    override fun onRoundDeleted() {
        // cancelled = true marks this as a deleted round, not a finished one. finalPar is worked
        // out from the whole round by getRoundFinalParUseCase. isTargetReached uses <=, so a
        // target of 90 counts as reached with a score of 88 or 90 but not with 91.
        trackEvent(
            GpsScoringEvents.GpsScoringRoundEnded(
                cancelled = true,
                score = round.totalScore,
                roundId = roundId,
                par = round.par,
                finalPar = getRoundFinalParUseCase(round),
                holesCompleted = round.holesCompleted,
                teeBoxId = round.teeBoxId,
                holesPlayed = round.holes.size,
                targetScore = round.targetScore,
                isTargetReached = round.totalScore <= round.targetScore
            )
        )
    }

    /**
     * roundId is the navigation roundId. A GPS round has no
     * holes-type choice, so both holes-type fields are null.
     */
    override fun onRoundSummaryDismissed() {
        // The ROUND type separates this event from the MANUAL one sent when a score is posted by
        // hand. holesPlayed is filled from holesCompleted.
        trackEvent(
            Feed.ScorePostedToFeed(
                type = Feed.ScorePostedToFeed.ScorePostedType.ROUND,
                roundId = roundId,
                teeBoxId = round.teeBoxId,
                teeBoxName = round.teeBoxName,
                holesTypeId = null,
                holesTypeName = null,
                initialPar = round.par,
                score = round.totalScore,
                holesPlayed = round.holesCompleted
            )
        )
    }
}
