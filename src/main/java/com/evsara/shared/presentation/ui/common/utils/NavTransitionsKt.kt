/*
 * Supplies horizontal slide transitions for Compose navigation destinations, each one a
 * spring-animated slide by a fixed pixel distance. Eight public spec properties expose private
 * lambdas, and each lambda calls one of the eight slide builders at the end of the file. The plain
 * functions of the same names return a spec, while the receiver functions run that spec inside a
 * transition scope to give the transition itself. All builders share one lazily created spring, so
 * the slides move at the same pace and differ only in distance and direction.
 */
package com.evsara.shared.presentation.ui.common.utils

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry

/**
 * A getter is used instead of an initializer because top-level properties are set in declaration
 * order, and the private lambdas are declared further down. A getter reads them only when called,
 * not while the file is being initialized.
 */
val enterSlideLeftSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
    get() = enterSlideLeft

val enterSlideRightSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
    get() = enterSlideRight

val exitSlideRightSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
    get() = exitSlideRight

val exitSlideLeftSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
    get() = exitSlideLeft

val enterFadeRightSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
    get() = enterFadeRight

val enterFadeLeftSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
    get() = enterFadeLeft

val exitFadeLeftSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
    get() = exitFadeLeft

val exitFadeRightSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
    get() = exitFadeRight

/**
 * Called with no receiver, each spec's name gives the spec itself, so `enterTransition =
 * enterSlideLeftSpec()` reads as `enterTransition = enterSlideLeftSpec`. Called inside a transition
 * lambda, the receiver form below takes precedence and gives the transition, as invoking the spec
 * does.
 */
fun enterSlideLeftSpec(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterSlideLeftSpec
fun enterSlideRightSpec(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterSlideRightSpec
fun exitSlideRightSpec(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitSlideRightSpec
fun exitSlideLeftSpec(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitSlideLeftSpec
fun enterFadeRightSpec(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterFadeRightSpec
fun enterFadeLeftSpec(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterFadeLeftSpec
fun exitFadeLeftSpec(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitFadeLeftSpec
fun exitFadeRightSpec(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitFadeRightSpec

/**
 * Each receiver form passes its own scope to the matching spec lambda. The lambdas never read that
 * scope, so the result depends only on which builder the lambda calls.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.enterSlideLeftSpec(): EnterTransition = enterSlideLeftSpec.invoke(this)
fun AnimatedContentTransitionScope<NavBackStackEntry>.enterSlideRightSpec(): EnterTransition = enterSlideRightSpec.invoke(this)
fun AnimatedContentTransitionScope<NavBackStackEntry>.exitSlideRightSpec(): ExitTransition = exitSlideRightSpec.invoke(this)
fun AnimatedContentTransitionScope<NavBackStackEntry>.exitSlideLeftSpec(): ExitTransition = exitSlideLeftSpec.invoke(this)
fun AnimatedContentTransitionScope<NavBackStackEntry>.enterFadeRightSpec(): EnterTransition = enterFadeRightSpec.invoke(this)
fun AnimatedContentTransitionScope<NavBackStackEntry>.enterFadeLeftSpec(): EnterTransition = enterFadeLeftSpec.invoke(this)
fun AnimatedContentTransitionScope<NavBackStackEntry>.exitFadeLeftSpec(): ExitTransition = exitFadeLeftSpec.invoke(this)
fun AnimatedContentTransitionScope<NavBackStackEntry>.exitFadeRightSpec(): ExitTransition = exitFadeRightSpec.invoke(this)

// Spring with damping ratio 1 (no bounce), shared by every slide transition below.
val springSpec: FiniteAnimationSpec<IntOffset> by lazy { spring(dampingRatio = 1f) }
/**
 * The lambda names and the builders they call don't always agree: this "left" spec enters from
 * +1000, on the right. The distance is 1000 or 3000 in the pairing each lambda picks, so check the
 * builder before relying on a name.
 */
private val enterSlideLeft: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { enterScaleInLarge() }
private val enterSlideRight: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { enterSlideFromRight() }
private val exitSlideRight: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { exitScaleOutLarge() }
private val exitSlideLeft: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { exitSlideToLeft() }
private val enterFadeRight: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { enterScaleIn() }
private val enterFadeLeft: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { enterSlideFromLeftLarge() }
private val exitFadeLeft: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { exitScaleOut() }
private val exitFadeRight: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { exitSlideToRight() }

/**
 * The offset lambda ignores the full width it receives and returns a fixed 3000 px. A positive
 * start places the content to the right of its resting place, from which it springs back to 0. On
 * a screen narrower than 3000 px it starts fully off-screen.
 */
fun enterSlideFromRight(): EnterTransition = slideInHorizontally(springSpec) { 3000 }

/**
 * A negative start of -1000 px brings the content in from the left, over a third of the distance
 * used by the 3000 px slides.
 */
fun enterScaleIn(): EnterTransition = slideInHorizontally(springSpec) { -1000 }

fun enterScaleInLarge(): EnterTransition = slideInHorizontally(springSpec) { 1000 }

fun enterSlideFromLeftLarge(): EnterTransition = slideInHorizontally(springSpec) { -3000 }

/**
 * Exits move from 0 to the returned offset, so +3000 carries the content off to the right.
 */
fun exitSlideToRight(): ExitTransition = slideOutHorizontally(springSpec) { 3000 }

fun exitScaleOut(): ExitTransition = slideOutHorizontally(springSpec) { 1000 }

/**
 * Exits to -1000 px, on the left. This is the slide paired with the +1000 entry from the right.
 */
fun exitScaleOutLarge(): ExitTransition = slideOutHorizontally(springSpec) { -1000 }

fun exitSlideToLeft(): ExitTransition = slideOutHorizontally(springSpec) { -3000 }
