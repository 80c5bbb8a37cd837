/*
 * Third toolbar content block, taking only the composer; invoke forwards to Content, which draws
 * nothing and, when not skipped, only emits trace calls guarded by isTraceInProgress.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2

internal object ScrollableToolbarScreenLambda3 : Function2<Composer?, Int, Unit> {
    @Composable
    fun Content(composer: Composer?, changed: Int) {
        // changed = 6 gives 6 and 0xb = 2, so the 4 bit is ignored and the body may be skipped
        // when composer is skipping.
        if (changed and 0xb != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    977257014,
                    changed,
                    -1,
                    "com.evsara.shared.presentation.ui.common.views.screens.ComposableSingletons\$ScrollableToolbarScreenKt.lambda-3.<anonymous> (ScrollableToolbarScreen.kt:235)"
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
