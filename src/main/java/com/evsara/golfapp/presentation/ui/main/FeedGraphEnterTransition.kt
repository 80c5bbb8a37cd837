/*
 * Picks the enter animation for a feed destination from the route being left, in three tiers. A
 * route listed in routes scales in, a top-level tab route fades in, and any other route gets the
 * normal scale-in.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.shared.presentation.ui.common.utils.enterScaleIn
import com.evsara.shared.presentation.ui.common.utils.enterScaleInLarge
import tabs.TabScreen

class FeedGraphEnterTransition(private val routes: List<String>): Function1<@JvmSuppressWildcards AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>, @JvmSuppressWildcards EnterTransition> {
    override fun invoke(
        feedGraph: AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>
    ): EnterTransition {
        val initialRoute = feedGraph.initialState.destination.route
        // Listed routes are checked before tab routes, so a route found in both lists takes the
        // scale path, never the fade.
        return if(routes.contains(initialRoute)){
            // The larger scale is used when the previous screen sits inside the feed tab
            if(feedGraph.initialState.destination.hierarchy.any { it.route == TabScreen.Feed.route }){
                enterScaleInLarge()
            }else{
                enterScaleIn()
            }
        }else if(NavRoutes.tabRoutes.contains(initialRoute)){
            fadeIn()
        } else{
            enterScaleIn()
        }
    }
}
