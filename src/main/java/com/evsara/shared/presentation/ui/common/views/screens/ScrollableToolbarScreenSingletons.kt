/*
 * Registers the five toolbar content blocks once each through composableLambdaInstance and exposes
 * them as fields cast to function types matching each block's invoke arity.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.foundation.layout.w1_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Shared composable lambda instances used by the scrollable toolbar screen.
 */
object ScrollableToolbarScreenSingletons {
    /**
     * Each field's key equals the trace key inside its block, here -1632313442 for
     * ScrollableToolbarScreenLambda1, so both must be edited together.
     */
    val scrollableToolbarLambda1: Function3<n_2, Composer, Int, Unit> =
        composableLambdaInstance(
            -1632313442,
            false,
            ScrollableToolbarScreenLambda1,
        ) as Function3<n_2, Composer, Int, Unit>

    val scrollableToolbarLambda2: Function3<n_2, Composer, Int, Unit> =
        composableLambdaInstance(
            -600049833,
            false,
            ScrollableToolbarScreenLambda2,
        ) as Function3<n_2, Composer, Int, Unit>

    val scrollableToolbarLambda3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            977257014,
            false,
            ScrollableToolbarScreenLambda3,
        ) as Function2<Composer, Int, Unit>

    /**
     * This field alone takes w1_2 as its scope type, matching ScrollableToolbarScreenLambda4.
     */
    val scrollableToolbarLambda4: Function3<w1_2, Composer, Int, Unit> =
        composableLambdaInstance(
            327497219,
            false,
            ScrollableToolbarScreenLambda4,
        ) as Function3<w1_2, Composer, Int, Unit>

    /**
     * Key -1177573900 pairs with ScrollableToolbarScreenLambda5, the only toolbar block that calls
     * y3_2.c.
     */
    val scrollableToolbarLambda5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1177573900,
            false,
            ScrollableToolbarScreenLambda5,
        ) as Function2<Composer, Int, Unit>
}
