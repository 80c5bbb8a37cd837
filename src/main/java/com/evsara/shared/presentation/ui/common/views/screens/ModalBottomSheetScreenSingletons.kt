package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/**
 * Shared composable lambda instance used by the modal bottom sheet screen.
 */
object ModalBottomSheetScreenSingletons {
    /**
     * Created once when the object initialises. The key -1940399777 also appears in the trace
     * start of ModalBottomSheetScreenLambda1.
     */
    val modalBottomSheetScreenContent: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(
            -1940399777,
            false,
            ModalBottomSheetScreenLambda1,
        ) as Function2<Composer, Int, Unit>
}
