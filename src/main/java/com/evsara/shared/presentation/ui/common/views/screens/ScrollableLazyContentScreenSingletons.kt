/*
 * Registers the two lazy content blocks once each with composableLambdaInstance and keeps them as
 * object fields cast to their function types.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.q_2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

/**
 * Shared composable lambda instances used by the scrollable lazy content screen.
 */
object ScrollableLazyContentScreenSingletons {
    /**
     * Key -366545391 equals the trace key inside ScrollableLazyContentScreenLambda1, so both must
     * be edited together.
     */
    val scrollableLazyContentLambda1: Function4<n_2, q_2, Composer, Int, Unit> =
        composableLambdaInstance(
            -366545391,
            false,
            ScrollableLazyContentScreenLambda1,
        ) as Function4<n_2, q_2, Composer, Int, Unit>

    /**
     * Likewise -1322047827 pairs with ScrollableLazyContentScreenLambda2, and the three-argument
     * type matches that block's invoke.
     */
    val scrollableLazyContentLambda2: Function3<n_2, Composer, Int, Unit> =
        composableLambdaInstance(
            -1322047827,
            false,
            ScrollableLazyContentScreenLambda2,
        ) as Function3<n_2, Composer, Int, Unit>
}
