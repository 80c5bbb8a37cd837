package com.evsara.golfapp.presentation.ui.commons.utils

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.evsara.shared.presentation.ui.common.utils.enterFadeRightSpec
import com.evsara.shared.presentation.ui.common.utils.enterSlideLeftSpec
import com.evsara.shared.presentation.ui.common.utils.enterSlideRightSpec
import com.evsara.shared.presentation.ui.common.utils.exitFadeLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitSlideLeftSpec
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

    // The same four, read as properties.
    val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition get() = enterSlideLeftSpec

    val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition get() = exitSlideRightSpec

    val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition get() = enterFadeRightSpec

    val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition get() = exitFadeLeftSpec

    // The shared slide specs by their direction.
    fun enterSlideLeft() = enterSlideLeftSpec

    fun exitSlideLeft() = exitSlideLeftSpec
}

// The same four defaults as top-level properties.
val defaultEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition get() = enterSlideLeftSpec

val defaultExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition get() = exitSlideRightSpec

val defaultPopEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition get() = enterFadeRightSpec

val defaultPopExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition get() = exitFadeLeftSpec

// The same four defaults, called inside a transition lambda.
fun AnimatedContentTransitionScope<NavBackStackEntry>.screenEnterTransition(): EnterTransition = enterSlideLeftSpec()

fun AnimatedContentTransitionScope<NavBackStackEntry>.screenExitTransition(): ExitTransition = exitSlideRightSpec()

fun AnimatedContentTransitionScope<NavBackStackEntry>.screenPopEnterTransition(): EnterTransition = enterFadeRightSpec()

fun AnimatedContentTransitionScope<NavBackStackEntry>.screenPopExitTransition(): ExitTransition = exitFadeLeftSpec()
