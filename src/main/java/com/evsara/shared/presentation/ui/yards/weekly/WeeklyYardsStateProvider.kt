package com.evsara.shared.presentation.ui.yards.weekly

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.StreakDay
import streak.WeeklyYardsState

/**
 * A Wednesday after claims on Monday and Tuesday, then the same day claimed.
 */
class WeeklyYardsStateProvider : PreviewParameterProvider<WeeklyYardsState> {
    override val values: Sequence<WeeklyYardsState> = sequenceOf(
        WeeklyYardsState((1..7).map { StreakDay(it, it < 3) }, 3, "Pro shop"),
        WeeklyYardsState((1..7).map { StreakDay(it, it <= 3) }, 3, "Pro shop"),
    )
}
