package com.evsara.shared.presentation.usecase.scoring

import com.evsara.shared.repository.scoring.ScoringRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import rounds.HoleEntry

/**
 * The tee boxes scoring can start from at a facility, as stored and then as refreshed from the
 * backend when forceUpdate is set.
 */
class GetScoringTeeBoxesUseCase @Inject constructor(
    private val scoringRepository: ScoringRepository,
) {
    operator fun invoke(facilityId: Int, forceUpdate: Boolean = false): Flow<List<HoleEntry>> =
        scoringRepository.observeRoundTypes(facilityId, forceUpdate)
}
