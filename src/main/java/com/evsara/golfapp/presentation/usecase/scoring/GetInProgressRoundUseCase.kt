package com.evsara.golfapp.presentation.usecase.scoring

import com.evsara.shared.repository.scoring.ScoringRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import rounds.Round
import rounds.RoundStatus

/**
 * The round the customer left in progress, or null when there is none.
 */
class GetInProgressRoundUseCase @Inject constructor(
    private val scoringRepository: ScoringRepository,
) {
    suspend operator fun invoke(): Round? =
        scoringRepository.observeAllRounds().first().firstOrNull { it.status == RoundStatus.IN_PROGRESS }
}
