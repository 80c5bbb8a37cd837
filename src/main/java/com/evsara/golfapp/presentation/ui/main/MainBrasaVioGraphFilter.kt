/*
 * Picks the exit animation for a screen leaving a navigation graph, based on the destination being
 * left.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import com.evsara.shared.presentation.ui.common.utils.exitScaleOut
import com.evsara.shared.presentation.ui.common.utils.exitScaleOutLarge
import tabs.TabScreen

class MainBrasaVioGraphFilter(private val routes: List<String>) {
    operator fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition = with(scope) {
        val fromRoute = initialState.destination.route
        if (fromRoute in routes) {
            // Leaving from within the golf cash tab uses the large scale-out
            val fromTab = initialState.destination.hierarchy.any {
                it.route == TabScreen.BrasaVio.route
            }
            when {
                // For example, a listed route whose parent graph is BrasaVio gets
                // exitScaleOutLarge, while the same kind of route under another graph gets
                // exitScaleOut.
                fromTab -> exitScaleOutLarge()
                else -> exitScaleOut()
            }
        } else {
            // Routes outside the list, including a null route, skip the hierarchy check and always
            // scale out large.
            exitScaleOutLarge()
        }
    }
}
