/*
 * Chooses the exit animation from the destination being opened. A listed target under the Feed or
 * VelleVex tab graph gets the normal scale-out. A listed target outside those graphs, and any
 * unlisted target, get the large scale-out.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import com.evsara.shared.presentation.ui.common.utils.exitScaleOut
import com.evsara.shared.presentation.ui.common.utils.exitScaleOutLarge
import tabs.TabScreen

class VelleVexGraphExitTransition(private val routes: List<String>): Function1<@JvmSuppressWildcards AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>, @JvmSuppressWildcards ExitTransition> {
    override fun invoke(
        velleVexGraph: AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>
    ): ExitTransition {
        val currentRoute = velleVexGraph.targetState.destination.route
        return if(routes.contains(currentRoute)){
            var shouldApplyLarge = false
            // Scans every ancestor of the target destination. For example, a listed route nested
            // in the Feed tab graph sets the flag and so exits with exitScaleOut.
            velleVexGraph.targetState.destination.hierarchy.forEach {
                if(it.route == TabScreen.Feed.route || it.route == TabScreen.VelleVex.route){
                    shouldApplyLarge = true
                }
            }
            if(shouldApplyLarge){
                exitScaleOut()
            }else{
                exitScaleOutLarge()
            }
        } else{
            exitScaleOutLarge()
        }
    }
}
