package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2

/**
 * Shared composable lambda instance used by the title bar screen.
 */
object TitleBarScreenSingletons {
    /**
     * Shared once when the object initialises. The key -1868707626 is repeated in the trace start
     * of TitleBarScreenLambda1 and should stay equal.
     */
    val titleBarScreenContent: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1868707626,
            false,
            TitleBarScreenLambda1,
        ) as Function2<Composer, Int, Unit>
}
