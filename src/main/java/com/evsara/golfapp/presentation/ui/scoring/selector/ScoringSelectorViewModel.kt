/*
 * Supplies the app's data sources to the shared selector base class. The in-progress round comes
 * from a use case, and scoring availability comes from facility info. A course button click that
 * resumes a round is logged as an analytics event.
 */
package com.evsara.golfapp.presentation.ui.scoring.selector

import app.analytics.events.AnalyticsEvent.GpsScoringEvents.GpsScoringResumed
import com.evsara.golfapp.presentation.usecase.scoring.GetInProgressRoundUseCase
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.presentation.ui.scoring.selector.BaseScoringSelectorViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import rounds.Round

@HiltViewModel
class ScoringSelectorViewModel @Inject constructor(
    private val facilityRepository: FacilityRepository2,
    private val getInProgressRoundUseCase: GetInProgressRoundUseCase
) : BaseScoringSelectorViewModel() {

    override suspend fun loadInProgressRound(): Round? {
        return getInProgressRoundUseCase()
    }

    /**
     * ensureFacilityInfo is awaited before scoringAvailability is read from its result.
     */
    override suspend fun getScoringAvailability() =
        facilityRepository
            .ensureFacilityInfo()
            .scoringAvailability

    override fun onCourseButtonClicked(roundId: Int) {
        // The event type is always BUTTON and keeps the clicked round's id.
        trackEvent(
            GpsScoringResumed(
                roundId = roundId,
                type = GpsScoringResumed.ResumeType.BUTTON
            )
        )
    }
}
