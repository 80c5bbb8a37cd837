package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/**
 * Shared composable lambda instance used by the full screen.
 */
object FullScreenSingletons {
    /**
     * A single shared instance. The key 384042546 is repeated in the trace call of
     * FullScreenLambda1 and should stay equal.
     */
    val fullScreenContent: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(
            384042546,
            false,
            FullScreenLambda1,
        ) as Function2<Composer, Int, Unit>
}
