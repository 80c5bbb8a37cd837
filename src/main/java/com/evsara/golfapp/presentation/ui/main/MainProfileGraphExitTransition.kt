/*
 * Chooses the exit animation from the route of the destination being left, reversing the sizes of
 * the enter transition. Listed routes scale out normally, tab roots fade out, and every other
 * route scales out large.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.shared.presentation.ui.common.utils.exitScaleOut
import com.evsara.shared.presentation.ui.common.utils.exitScaleOutLarge

class MainProfileGraphExitTransition(private val routes: List<String>) {
    operator fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition = with(scope) {
        // The first matching branch wins, so a route in both routes and tabRoutes scales out
        // normally. A null route falls to the else branch and scales out large.
        when (initialState.destination.route) {
            in routes -> exitScaleOut()
            in NavRoutes.tabRoutes -> fadeOut()
            else -> exitScaleOutLarge()
        }
    }
}
