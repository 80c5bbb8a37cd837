package com.evsara.shared.presentation.ui.yards.weekly

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * Holding the lambda in an object gives one shared instance across calls.
 */
object WeeklyYardsStreakSingletons {
    // Content shown inside the streak layout's AnimatedVisibility
    val streakLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        StreakVisibleContent()
    }
}
