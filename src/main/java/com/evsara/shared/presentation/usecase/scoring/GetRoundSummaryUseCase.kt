/*
 * Builds the HoleScoreSummary shown for a finished round. It points the facility repository at the
 * round's course, looks up the round type whose holeNumber equals the current hole, and reads
 * customer info, passing false to both repository calls. It then derives the target outcome, the
 * score trend and the round details from the Round's own fields. A missing round type leaves
 * distance and slope rating as empty strings, and missing customer info makes the user a guest, so
 * neither case throws.
 */
package com.evsara.shared.presentation.usecase.scoring

import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.scoring.common.views.RoundDetails
import com.evsara.shared.presentation.ui.scoring.common.views.RoundScoreSummaryTypeViewData
import com.evsara.shared.presentation.ui.scoring.common.views.ScoreTrend
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.scoring.ScoringRepository
import app.models.DistanceUnit
import summary.HoleScoreSummary
import javax.inject.Inject
import courserating.CourseRatingUseCase
import rounds.Round

class GetRoundSummaryUseCase @Inject constructor(
    private val scoringRepository: ScoringRepository,
    private val accountRepository: AccountRepository,
    private val getScoreOverParUseCase: ScoreDeltaFormatter,
    private val getCourseRatingUseCase: CourseRatingUseCase,
    private val hostEntityContextProvider: FacilityRepository,
    private val dateUtils: DateTimeUtils,
) {

    suspend operator fun invoke(
        round: Round,
    ): HoleScoreSummary {
        // Runs before the repository lookups and is given round.courseId as the facility id.
        hostEntityContextProvider.setFacilityId(round.courseId)
        // Null when no round type has a holeNumber equal to round.currentHole, which empties
        // distance and slope rating below.
        val roundType = scoringRepository.getRoundTypesForFacility(round.facilityId, false)
            .firstOrNull {
                it.holeNumber == round.currentHole
            }
        val customerInfo = accountRepository.getCustomerInfo(false)

        // Kept as a string because it is reused as roundScore in the trend.
        val totalScore = round.totalScore.toString()
        // Lower than the target means beaten, equal means met, anything higher means not met. For
        // example, a total of 70 against a target score of 72 is beaten.
        val scoreSummaryType = when {
            round.totalScore < round.targetScore -> {
                RoundScoreSummaryTypeViewData(
                    R.string.Scoring_Summary_TargetBeatenTitle,
                    R.drawable.ic_score_beaten,
                )
            }

            round.totalScore == round.targetScore -> {
                RoundScoreSummaryTypeViewData(
                    R.string.Scoring_Summary_TargetMetTitle,
                    R.drawable.ic_score_met,
                )
            }

            else -> {
                RoundScoreSummaryTypeViewData(
                    R.string.Scoring_Summary_TargetNotMetTitle,
                    R.drawable.ic_score_not_met,
                )
            }
        }
        // roundScoreResult is measured against targetScore, not par. For example, a target of 72
        // and a total of 75 give +3.
        val scoreTrend = ScoreTrend(
            targetScore = round.targetScore.toString(),
            targetPar = round.targetPar.toString(),
            targetScoreResult = getScoreOverParUseCase.delta(round.targetScore, round.targetPar),
            roundScore = totalScore,
            roundScoreResult = getScoreOverParUseCase.delta(round.totalScore, round.targetScore),
        )

        // The date is formatted in the system zone with the pattern MMM dd, yyyy. Distance is
        // always in yards: for example, 6500 yards becomes 6500 followed by the YARDS label.
        val roundDetails = RoundDetails(
            date = dateUtils.formatSystemZonedDateTime(round.dateMillis, "MMM dd, yyyy"),
            numberOfHoles = round.roundType,
            courseName = round.name,
            par = round.par.toString(),
            distance = roundType?.let { roundType ->
                "${roundType.yards} ${DistanceUnit.YARDS.label}"
            } ?: "",
            slopeRating = roundType?.let { getCourseRatingUseCase.rating(it.rating, it.slope) } ?: "",
        )

        // isGuestUser is true both when customer info is null and when isValidated is false.
        return HoleScoreSummary(
            summaryType = scoreSummaryType,
            scoreTrend = scoreTrend,
            roundDetails = roundDetails,
            isGuestUser = customerInfo?.isValidated != true,
        )
    }

}
