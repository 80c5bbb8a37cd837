/*
 * Returns an enter animation that depends only on the route being left. Arriving from a route in
 * the shared tab route list fades in, and arriving from anywhere else uses the large scale-in. As
 * an object it holds no state, so one instance serves every navigation.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.shared.presentation.ui.common.utils.enterScaleInLarge

object HomeGraphFadeEnter: Function1<@JvmSuppressWildcards AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>, @JvmSuppressWildcards EnterTransition?>{
    override fun invoke(
        homeGraph: AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>
    ): EnterTransition? {
        val initialRoute = homeGraph.initialState.destination.route
        return if(NavRoutes.tabRoutes.contains(initialRoute)){
            fadeIn()
        }else{
            enterScaleInLarge()
        }
    }
}
