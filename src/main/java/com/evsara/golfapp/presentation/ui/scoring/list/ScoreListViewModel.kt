/*
 * Passes its injected dependencies to BaseScoreListViewModel, starts loading scores when it is
 * created and records a screen-viewed analytics event on each lifecycle start.
 */
package com.evsara.golfapp.presentation.ui.scoring.list

import app.analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.scoring.list.BaseScoreListViewModel
import com.evsara.shared.presentation.usecase.common.FormatTitleDateUseCase
import com.evsara.shared.presentation.usecase.scoring.GetRoundSummaryUseCase
import com.evsara.shared.repository.scoring.ScoringRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ScoreListViewModel @Inject constructor(
    scoringRepository: ScoringRepository,
    getRoundSummaryUseCase: GetRoundSummaryUseCase,
    formatTitleDateUseCase: FormatTitleDateUseCase,
    dateUtils: DateTimeUtils
) : BaseScoreListViewModel(scoringRepository, getRoundSummaryUseCase, formatTitleDateUseCase, dateUtils) {

    /**
     * Runs once per view-model instance, so recomposition does not reload the scores.
     */
    init {
        initScores()
    }

    /**
     * super runs first, so the base start handling happens before the event is tracked.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        trackEvent(AnalyticsEvent.ScreenEvents.ScoresScreenViewedEvent)
    }
}
