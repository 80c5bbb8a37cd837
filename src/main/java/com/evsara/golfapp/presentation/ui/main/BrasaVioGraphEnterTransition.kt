/*
 * Chooses the enter animation from the screen being left. A route listed in routes gets the normal
 * scale-in when its destination hierarchy includes the BrasaVio tab route, and the large scale-in
 * when it does not. Any unlisted route gets the normal scale-in.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import com.evsara.shared.presentation.ui.common.utils.enterScaleIn
import com.evsara.shared.presentation.ui.common.utils.enterScaleInLarge
import tabs.TabScreen

/**
 * Unlike the feed and tee-time transitions, a match on the BrasaVio tab here picks the normal
 * scale-in and no match the large one.
 */
class BrasaVioGraphEnterTransition(private val routes: List<String>): Function1<@JvmSuppressWildcards AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>, @JvmSuppressWildcards EnterTransition?> {
    override fun invoke(
        brasaVioGraph: AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>
    ): EnterTransition? {
        // initialState is the entry being navigated away from. A null route can never be in a
        // List<String>, so it falls to the last branch.
        val initialRoute = brasaVioGraph.initialState.destination.route
        return if(routes.contains(initialRoute)){
            // hierarchy walks from this destination up through its parent graphs, so a match means
            // the screen sits anywhere under the BrasaVio tab graph.
            if(brasaVioGraph.initialState.destination.hierarchy.any { it.route ==  TabScreen.BrasaVio.route }){
                enterScaleIn()
            }else {
                enterScaleInLarge()
            }
        }else{
            enterScaleIn()
        }
    }
}
