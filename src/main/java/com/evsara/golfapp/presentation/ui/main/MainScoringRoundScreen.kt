/*
 * Adapts the round screen to a navigation destination by holding the scoring and app navigators
 * and handing them, in that order, to RoundScreen.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.scoring.round.RoundScreen
import scoring.ScoringNavigator

class MainScoringRoundScreen(
    private val scoringNavigator: ScoringNavigator,
    private val appNavigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.content(entry: NavBackStackEntry) {
        RoundScreen(scoringNavigator, appNavigator)
    }
}
