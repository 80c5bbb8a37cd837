package com.evsara.shared.presentation.ui.common.utils

import androidx.compose.animation.g_2
import androidx.compose.animation.w_2
import androidx.compose.animation.y_2
import androidx.compose.animation.core.l_2
import androidx.compose.animation.core.y1_2
import androidx.compose.ui.unit.q_2
import androidx.navigation.u_2

/**
 * Each getter returns the same private lambda instance on every read, so callers share one
 * function per spec.
 */
val enterSlideLeftSpec: (g_2<u_2>) -> w_2
    get() = enterSlideLeft

val enterSlideRightSpec: (g_2<u_2>) -> w_2
    get() = enterSlideRight

val exitSlideRightSpec: (g_2<u_2>) -> y_2
    get() = exitSlideRight

val exitSlideLeftSpec: (g_2<u_2>) -> y_2
    get() = exitSlideLeft

val enterFadeRightSpec: (g_2<u_2>) -> w_2
    get() = enterFadeRight

val enterFadeLeftSpec: (g_2<u_2>) -> w_2
    get() = enterFadeLeft

val exitFadeLeftSpec: (g_2<u_2>) -> y_2
    get() = exitFadeLeft

val exitFadeRightSpec: (g_2<u_2>) -> y_2
    get() = exitFadeRight

// Spring with damping ratio 1 (no bounce), shared by every slide transition below.
val springSpec: y1_2<q_2> by lazy { l_2.p(1f, 0f, null, 6, null) }
/**
 * The function a lambda calls need not match its property name; enterSlideLeft calls
 * enterScaleInLarge, for example.
 */
private val enterSlideLeft: (g_2<u_2>) -> w_2 = { enterScaleInLarge() }
private val enterSlideRight: (g_2<u_2>) -> w_2 = { enterSlideFromRight() }
private val exitSlideRight: (g_2<u_2>) -> y_2 = { exitScaleOutLarge() }
private val exitSlideLeft: (g_2<u_2>) -> y_2 = { exitSlideToLeft() }
private val enterFadeRight: (g_2<u_2>) -> w_2 = { enterScaleIn() }
private val enterFadeLeft: (g_2<u_2>) -> w_2 = { enterSlideFromLeftLarge() }
private val exitFadeLeft: (g_2<u_2>) -> y_2 = { exitScaleOut() }
private val exitFadeRight: (g_2<u_2>) -> y_2 = { exitSlideToRight() }

/**
 * The block ignores its input and always yields 3000, and springSpec is shared by every call.
 */
fun enterSlideFromRight(): w_2 = androidx.compose.animation.u_2.J(springSpec) { 3000 }

fun enterScaleIn(): w_2 = androidx.compose.animation.u_2.H(springSpec) { -1000 }

/**
 * Only the sign differs from enterScaleIn: 1000 here, -1000 there.
 */
fun enterScaleInLarge(): w_2 = androidx.compose.animation.u_2.H(springSpec) { 1000 }

fun enterSlideFromLeftLarge(): w_2 = androidx.compose.animation.u_2.J(springSpec) { -3000 }

fun exitSlideToRight(): y_2 = androidx.compose.animation.u_2.P(springSpec) { 3000 }

fun exitScaleOut(): y_2 = androidx.compose.animation.u_2.N(springSpec) { 1000 }

fun exitScaleOutLarge(): y_2 = androidx.compose.animation.u_2.N(springSpec) { -1000 }

fun exitSlideToLeft(): y_2 = androidx.compose.animation.u_2.P(springSpec) { 3000 }
