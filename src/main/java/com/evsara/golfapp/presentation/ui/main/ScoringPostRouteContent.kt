/*
 * Renders the post score screen as a route's content. It passes the scoring navigator and the app
 * navigator supplied at construction, and the app navigator reaches the screen as its common
 * navigator.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.scoring.post.PostScoreScreen
import scoring.ScoringNavigator

class ScoringPostRouteContent(
    private val scoringNavigator : ScoringNavigator,
    private val appNavigator : AppNavigator
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        PostScoreScreen(
            scoringNavigator = scoringNavigator,
            commonNavigator = appNavigator
        )
    }
}
