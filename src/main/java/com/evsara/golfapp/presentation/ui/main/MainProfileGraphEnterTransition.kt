/*
 * Chooses the enter animation from the route of the destination being entered. Routes in the given
 * list scale in large, tab roots listed in NavRoutes.tabRoutes fade in, and any other route uses
 * the regular scale-in.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.shared.presentation.ui.common.utils.enterScaleIn
import com.evsara.shared.presentation.ui.common.utils.enterScaleInLarge

class MainProfileGraphEnterTransition(private val routes: List<String>) {
    operator fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition = with(scope) {
        // The branches are checked in order, so a route that appears in both lists gets the large
        // scale-in. A null route matches neither list and falls to the regular scale-in.
        when (targetState.destination.route) {
            in routes -> enterScaleInLarge()
            in NavRoutes.tabRoutes -> fadeIn()
            else -> enterScaleIn()
        }
    }
}
