/*
 * Picks the enter animation for a VelleVex destination from the route being left. A listed route
 * gets the large scale-in when its destination sits under the Feed or VelleVex tab graph, and the
 * normal one otherwise. Every unlisted route gets the normal scale-in.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import com.evsara.shared.presentation.ui.common.utils.enterScaleIn
import com.evsara.shared.presentation.ui.common.utils.enterScaleInLarge
import tabs.TabScreen

class VelleVexGraphEnterTransition(private val routes: List<String>): Function1<@JvmSuppressWildcards AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>, @JvmSuppressWildcards EnterTransition> {
    override fun invoke(
        velleVexGraph: AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>
    ): EnterTransition {
        val initialRoute = velleVexGraph.initialState.destination.route
        return if(routes.contains(initialRoute)){
            // Coming from inside the feed or course tab uses the larger scale
            var shouldApplyLarge = false
            // The loop visits the whole hierarchy without stopping early. One matching ancestor is
            // enough, and further matches leave the flag true.
            velleVexGraph.initialState.destination.hierarchy.forEach {
                if(it.route == TabScreen.Feed.route || it.route == TabScreen.VelleVex.route){
                    shouldApplyLarge = true
                }
            }
            if(shouldApplyLarge){
                enterScaleInLarge()
            }else{
                enterScaleIn()
            }
        } else{
            enterScaleIn()
        }
    }
}
