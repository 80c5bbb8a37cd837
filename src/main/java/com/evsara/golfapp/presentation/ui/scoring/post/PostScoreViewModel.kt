/*
 * Handles the screen for posting a manually entered score. The round type id is read from the
 * navigation arguments and passed to the inherited initData while the view model is being built.
 * The overrides here only send analytics events: one when the screen starts, one when a score is
 * posted, and one when the round is saved.
 */
package com.evsara.golfapp.presentation.ui.scoring.post

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import app.analytics.events.AnalyticsEvent.Feed
import app.analytics.events.AnalyticsEvent.GpsScoringEvents
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.scoring.post.BasePostScoreViewModel
import com.evsara.shared.presentation.usecase.scoring.GetRoundSummaryUseCase
import com.evsara.shared.presentation.usecase.scoring.GetScoringTeeBoxesUseCase
import com.evsara.shared.presentation.usecase.scoring.PositiveIntegerValidator
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.scoring.ScoringRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import teebox.TeeBoxViewData
import model.DropDownItem
import rounds.Round

@HiltViewModel
class PostScoreViewModel @Inject constructor(
    scoringRepository: ScoringRepository,
    feedRepository: FeedRepository,
    accountRepository: AccountRepository,
    validateDecimalNumberUseCase: PositiveIntegerValidator,
    getRoundSummaryUseCase: GetRoundSummaryUseCase,
    getScoringTeeBoxesUseCase: GetScoringTeeBoxesUseCase,
    formatUtils:NumberFormatter,
    dateUtils:DateTimeUtils,
    savedStateHandle: SavedStateHandle
) : BasePostScoreViewModel(
    scoringRepository,
    feedRepository,
    accountRepository,
    validateDecimalNumberUseCase,
    getRoundSummaryUseCase,
    getScoringTeeBoxesUseCase,
    formatUtils,
    dateUtils
) {

    /**
     * The "id" argument arrives as a String and is parsed here. A value that is not numeric makes
     * toInt throw NumberFormatException, so the view model cannot be created.
     */
    override val roundTypeId = savedStateHandle.requireArgument<String>("id").toInt()

    /**
     * Kotlin runs property initializers and init blocks in the order they are declared. That puts
     * roundTypeId in place before initData receives it.
     */
    init {
        initData(roundTypeId)
    }

    override fun onScorePosted(
        holesCompleted: Int,
        teeBox: TeeBoxViewData,
        roundType: DropDownItem
    ) {
        // The event is built only from the arguments passed in and reads no view-model state.
        trackEvent(
            GpsScoringEvents.ManualScoreAdded(
                holesCompleted = holesCompleted,
                teeBoxId = teeBox.id,
                teeBoxName = teeBox.name,
                roundTypeId = roundType.id,
                roundTypeName = roundType.name
            )
        )
    }

    override fun onRoundSaved(round: Round, holesType: DropDownItem?) {
        // The MANUAL type separates this event from the ROUND one sent by the GPS round screen.
        // holesType may be null, and then both holes-type fields are sent as null.
        trackEvent(
            Feed.ScorePostedToFeed(
                type = Feed.ScorePostedToFeed.ScorePostedType.MANUAL,
                roundId = round.id,
                teeBoxId = round.teeBoxId,
                teeBoxName = round.teeBoxName,
                holesTypeId = holesType?.id,
                holesTypeName = holesType?.name,
                initialPar = round.par,
                score = round.totalScore,
                holesPlayed = round.holesCompleted
            )
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        // Calling super first lets the base class do its start work before the screen-view event
        // is logged. The event is sent every time the screen reaches the started state, not just
        // once.
        super.onStart(owner)
        trackEvent(GpsScoringEvents.ManualPostScoreScreenViewed)
    }
}
