/*
 * Wraps StartScoringScreen as a navigation destination that receives the ScoringNavigator captured
 * at construction, composed from inside an AnimatedContentScope.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evsara.golfapp.presentation.ui.scoring.start.StartScoringScreen
import scoring.ScoringNavigator

class MainScoringStartScreen(
    private val navigator: ScoringNavigator,
) {
    @Composable
    fun AnimatedContentScope.content(entry: NavBackStackEntry) {
        StartScoringScreen(navigator)
    }
}
