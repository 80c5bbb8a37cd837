/*
 * Holds the content block that ModalBottomSheetScreenSingletons wraps: invoke forwards to Content,
 * which emits nothing and, when not skipped, only opens and closes a trace section if tracing is
 * active.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2

internal object ModalBottomSheetScreenLambda1 : Function2<Composer?, Int, Unit> {
    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    fun Content(composer: Composer?, changed: Int) {
        // Skips only when changed and 0xb equals 2 and composer is skipping; for example changed =
        // 10 gives 10 and 0xb = 10, so the body runs.
        if (changed and 0xb != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1940399777,
                    changed,
                    -1,
                    "com.evsara.shared.presentation.ui.common.views.screens.ComposableSingletons\$ModalBottomSheetScreenKt.lambda-1.<anonymous> (ModalBottomSheetScreen.kt:363)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(composer: Composer?, changed: Int): Unit {
        Content(composer, changed)
    }
}
