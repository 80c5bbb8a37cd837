/*
 * Returns an exit animation based on the destination being opened, held in targetState. Going to a
 * tab route fades the old screen to zero alpha, while other targets scale out large.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.shared.presentation.ui.common.utils.exitScaleOutLarge

class HomeGraphSlideEnter(private val routes: List<String>): Function1<@JvmSuppressWildcards AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>, @JvmSuppressWildcards ExitTransition?>{
    override fun invoke(
        homeGraph: AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>
    ): ExitTransition? {
        val currentRoute = homeGraph.targetState.destination.route
        // Both this branch and the final fallback give exitScaleOutLarge. Listing a route
        // therefore changes the result only when it is also a tab route, which then scales out
        // instead of fading.
        return if(routes.contains(currentRoute)){
            exitScaleOutLarge()
        } else if(NavRoutes.tabRoutes.contains(currentRoute)){
            fadeOut(targetAlpha = 0f)
        }else{
            exitScaleOutLarge()
        }
    }
}
