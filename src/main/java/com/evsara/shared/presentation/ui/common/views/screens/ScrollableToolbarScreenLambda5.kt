/*
 * Draws one element for the scrollable toolbar screen: invoke forwards to Content, which either
 * skips or calls y3_2.c with j_2.a(a_2.a_3.b_2.a) and a color argument of 0L, unlike the sibling
 * blocks that pass iconTint from AppColors.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.material3.y3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import o.a_2
import q.j_2

internal object ScrollableToolbarScreenLambda5 : Function2<Composer?, Int, Unit> {
    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    fun Content(composer: Composer?, changed: Int) {
        // As in the other no-argument blocks, changed and 0xb must equal 2 for a skip; changed = 2
        // with a skipping composer jumps to skipToGroupEnd, and y3_2.c is not called.
        if (changed and 0xb != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1177573900,
                    changed,
                    -1,
                    "com.evsara.shared.presentation.ui.common.views.screens.ComposableSingletons\$ScrollableToolbarScreenKt.lambda-5.<anonymous> (ScrollableToolbarScreen.kt:254)"
                )
            }
            // Modifier and tint are left at their defaults.
            y3_2.c(
                j_2.a(a_2.a_3.b_2.a),
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            // traceEventEnd runs only after y3_2.c returns, so the trace section covers that call.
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
