/*
 * Chooses the exit animation from the destination being opened. A tab route target fades the
 * outgoing screen to zero alpha, and any other target uses the normal, not large, scale-out. It
 * takes no route list, so the decision rests on tabRoutes alone.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.shared.presentation.ui.common.utils.exitScaleOut

object HomeGraphSlideExit: Function1<@JvmSuppressWildcards AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>, @JvmSuppressWildcards ExitTransition?> {
    override fun invoke(
        homeGraph: AnimatedContentTransitionScope<@JvmSuppressWildcards NavBackStackEntry>
    ): ExitTransition? {
        return if(NavRoutes.tabRoutes.contains(homeGraph.targetState.destination.route)){
            fadeOut(targetAlpha = 0f)
        } else{
            exitScaleOut()
        }
    }
}
