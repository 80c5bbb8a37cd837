package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/**
 * Shared composable lambda instance used by the bottom sheet navigation screen.
 */
object BottomSheetNavigationScreenSingletons {
    /**
     * Built once when the object initialises. The key 632422591 is repeated in the trace start of
     * BottomSheetNavigationScreenLambda1 and should stay equal.
     */
    val bottomSheetNavigationContent: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(
            632422591,
            false,
            BottomSheetNavigationScreenLambda1,
        ) as Function2<Composer, Int, Unit>
}
