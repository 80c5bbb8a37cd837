/*
 * Adapts the score list to a navigation destination by holding the app and scoring navigators and
 * passing both to ScoreListScreen when the destination is composed.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.scoring.list.ScoreListScreen
import scoring.ScoringNavigator

class MainScoringListScreen(
    private val appNavigator: AppNavigator,
    private val scoringNavigator: ScoringNavigator,
) {
    @Composable
    fun AnimatedContentScope.content(entry: NavBackStackEntry) {
        ScoreListScreen(appNavigator, scoringNavigator)
    }
}
