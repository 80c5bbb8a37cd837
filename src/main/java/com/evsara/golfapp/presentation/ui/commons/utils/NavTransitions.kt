package com.evsara.golfapp.presentation.ui.commons.utils

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.evsara.shared.presentation.ui.common.utils.enterFadeRightSpec
import com.evsara.shared.presentation.ui.common.utils.enterSlideLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitFadeLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitSlideRightSpec

/**
 * The default screen transitions of the app's graphs, by slot: a pushed screen slides in, the one
 * it covers slides out, and popping fades the two back. Each returns one of the shared specs.
 */
object NavTransitions {
    fun enterTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterSlideLeftSpec

    fun exitTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitSlideRightSpec

    fun popEnterTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterFadeRightSpec

    fun popExitTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitFadeLeftSpec

    fun enter() = enterTransition()

    fun exit() = exitTransition()

    fun popEnter() = popEnterTransition()

    fun popExit() = popExitTransition()
}
