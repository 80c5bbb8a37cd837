package com.evsara.golfapp.presentation.ui.scoring.round

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsEvent.Feed
import analytics.AnalyticsEvent.GpsScoringEvents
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
internal class RoundViewModel @Inject constructor(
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
     * These three arguments are parsed before the init block below, which depends on them through
     * initData(). Any non-numeric value throws NumberFormatException during construction.
     */
    override val roundId = savedStateHandle.requireArgument<String>("roundId").toInt()
    override val courseId = savedStateHandle.requireArgument<String>("courseId").toInt()
    override val teeId = savedStateHandle.requireArgument<String>("teeBoxId").toInt()

    init {
        initData()
    }

    override suspend fun shouldConfirmMinimize(): Boolean {
        return appConfigRepository.shouldConfirmMinimize()
    }

    /**
     * Stores the user's confirmation in app config, which backs shouldConfirmMinimize().
     */
    override suspend fun onMinimizeConfirmed() {
        appConfigRepository.markMinimizeConfirmed()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        trackEvent(GpsScoringEvents.GpsScoringScreenViewed.instance)
    }

    /**
     * Called before closing, while selectedHole still points at the hole the player was on.
     */
    override fun onBeforeClose() {
        trackEvent(
            GpsScoringEvents.GpsScoringRoundEndEvent(
                roundId = roundId,
                hole = selectedHole.holeNumber
            )
        )
    }

    /**
     * selectedHole still holds the old hole here, so previousHole comes from it and the new hole
     * from the parameter.
     */
    override fun onHoleSelected(currentHole: Int) {
        trackEvent(
            GpsScoringEvents.GpsScoringRoundHoleChangedEvent(
                roundId = roundId,
                previousHole = selectedHole.holeNumber,
                currentHole = currentHole
            )
        )
    }

    override fun onScoreUpdated() {
        trackEvent(
            GpsScoringEvents.GpsScoringRoundInputScoreBtn(
                roundId = roundId,
                currentHole = selectedHole.holeNumber
            )
        )
    }

    override fun onMinimized() {
        trackEvent(GpsScoringEvents.GpsScoringMinimizedEvent(roundId))
    }

    /**
     * totalRoundHoles counts every hole in the round, while holesCompleted counts only those
     * played, so the two differ for an unfinished round.
     */
    override fun onRoundFinished() {
        trackEvent(
            GpsScoringEvents.GpsScoringRoundEndedEvent(
                endRoundClicked = true,
                totalRoundScore = round.score,
                roundID = roundId,
                totalRoundPar = round.initialPar,
                roundFinalPar = getRoundFinalParUseCase.getRoundFinalPar(round),
                totalRoundHoles = round.holes.size,
                roundTypeId = round.teeBoxId,
                holesCompleted = round.holesPlayed,
                targetScore = round.targetScore,
                isLive = false
            )
        )
    }

    /**
     * roundTypeId takes the navigation roundId rather than a field of round. A GPS round has no
     * holes-type choice, so both holes-type fields are null.
     */
    override fun onRoundSummaryDismissed() {
        trackEvent(
            Feed.ScorePostedToFeed(
                type = Feed.ScorePostedToFeed.ScorePostedType.ROUND,
                roundTypeId = roundId,
                teeBoxId = round.teeBoxId,
                teeBoxName = round.teeBoxName,
                holesTypeId = null,
                holesTypeName = null,
                holeParSum = round.initialPar,
                roundTotalStrokes = round.score,
                holesCompleted = round.holesPlayed
            )
        )
    }
}
