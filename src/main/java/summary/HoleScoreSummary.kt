package summary

import com.evsara.shared.presentation.ui.scoring.common.views.RoundDetails
import com.evsara.shared.presentation.ui.scoring.common.views.RoundScoreSummaryTypeViewData
import com.evsara.shared.presentation.ui.scoring.common.views.ScoreTrend

/**
 * What the round summary dialog shows for a finished round. isGuestUser is true while the account
 * still needs validation, which keeps the round from being posted to the feed.
 */
data class HoleScoreSummary(
    val summaryType: RoundScoreSummaryTypeViewData,
    val scoreTrend: ScoreTrend,
    val roundDetails: RoundDetails,
    val isGuestUser: Boolean,
)
