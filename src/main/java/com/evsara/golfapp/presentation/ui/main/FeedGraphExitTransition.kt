/*
 * Decides the exit animation of the leaving screen from the destination being opened. Listed
 * targets inside the Feed tab scale out normally, and other listed targets scale out large. Tab
 * routes fade to full transparency, and everything else scales out large.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.shared.presentation.ui.common.utils.exitScaleOut
import com.evsara.shared.presentation.ui.common.utils.exitScaleOutLarge
import tabs.TabScreen

class FeedGraphExitTransition(private val routes: List<String>): Function1<@JvmSuppressWildcards AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>, @JvmSuppressWildcards ExitTransition> {
    override fun invoke(
        feedGraph: AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>
    ): ExitTransition {
        // targetState is the entry being opened, so currentRoute names the destination, not the
        // screen that is exiting.
        val currentRoute = feedGraph.targetState.destination.route
        return if(routes.contains(currentRoute)){
            if(feedGraph.targetState.destination.hierarchy.any { it.route == TabScreen.Feed.route }){
                exitScaleOut()
            }else{
                exitScaleOutLarge()
            }
        } else if(NavRoutes.tabRoutes.contains(currentRoute)){
            fadeOut(targetAlpha = 0f)
        } else{
            exitScaleOutLarge()
        }
    }
}
