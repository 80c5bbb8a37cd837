package rounds

import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.custom.facility.Facility
import com.evsara.shared.presentation.ui.scoring.common.views.RoundSummary
import summary.HoleScoreSummary

/** What the score list shows: the rounds grouped by day, or the placeholder when there are none. */
sealed interface ListItem {
    data class RoundsItem(val groups: List<RoundGroup>) : ListItem
    object PlaceholderItem : ListItem
    object SpacerItem : ListItem
}

/** The rounds played on one day, under that day's title. */
data class RoundGroup(
    val title: String,
    val rounds: List<RoundEntry>,
) {
    data class RoundEntry(
        val roundId: Int,
        val summary: RoundSummary,
        val facility: Facility? = null,
    )
}

/** One pending event of the score list; Acknowledge when none is. */
sealed interface ScoreListEvent {
    object Acknowledge : ScoreListEvent
    data class ShowAlert(val alert: AlertDefaults) : ScoreListEvent
    data class OpenOptions(val roundId: Int) : ScoreListEvent
    data class ShowScore(val summary: HoleScoreSummary) : ScoreListEvent
}
