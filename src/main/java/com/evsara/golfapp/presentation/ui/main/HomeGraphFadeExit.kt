/*
 * Returns an enter animation keyed on the route being left. Coming from a tab route fades in, and
 * coming from any other route uses the normal scale-in. HomeGraphFadeEnter gives the large
 * scale-in in that second case instead.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.shared.presentation.ui.common.utils.enterScaleIn

object HomeGraphFadeExit: Function1<@JvmSuppressWildcards AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>, @JvmSuppressWildcards EnterTransition?> {
    override fun invoke(
        homeGraph: AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>
    ): EnterTransition? {
        return if(NavRoutes.tabRoutes.contains(homeGraph.initialState.destination.route)){
            fadeIn()
        } else{
            enterScaleIn()
        }
    }
}
