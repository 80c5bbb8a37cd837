/*
 * Supplies the full screen's shared content block, which emits no UI: invoke forwards to Content,
 * whose only work when it runs is a trace start and end, each guarded by isTraceInProgress.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2

/**
 * Trace key 384042546 matches the key FullScreenSingletons registers for this block.
 */
internal object FullScreenLambda1 : Function2<Composer?, Int, Unit> {
    fun Content(composer: Composer?, changed: Int) {
        // The mask 0xb turns changed = 2 into 2, allowing a skip when composer is skipping, while
        // changed = 1 gives 1 and the body runs.
        if (changed and 0xb != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    384042546,
                    changed,
                    -1,
                    "com.evsara.shared.presentation.ui.common.views.screens.ComposableSingletons\$FullScreenKt.lambda-1.<anonymous> (FullScreen.kt:69)"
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
