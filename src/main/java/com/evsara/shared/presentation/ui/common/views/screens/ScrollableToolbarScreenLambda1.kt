/*
 * Provides the first shared content block for the scrollable toolbar screen, taking a scope and
 * the composer; invoke forwards to Content, which draws nothing and only opens and closes a trace
 * section when tracing is active.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

internal object ScrollableToolbarScreenLambda1 :
    Function3<n_2, Composer?, Int, Unit> {
        @Composable
        fun Content(
            scope: n_2,
            composer: Composer?,
            changed: Int,
        ) {
            // Skips only if changed and 0x51 equals 16 and composer is skipping; changed = 17
            // gives 17, and because 16 lacks the lowest bit while the mask keeps it, any odd
            // changed makes the body run.
            if (changed and 0x51 != 16 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1632313442,
                        changed,
                        -1,
                        "com.evsara.shared.presentation.ui.common.views.screens.ComposableSingletons${'$'}ScrollableToolbarScreenKt.lambda-1.<anonymous> (ScrollableToolbarScreen.kt:44)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        override fun invoke(
            scope: n_2,
            composer: Composer?,
            changed: Int,
        ): Unit {
            Content(scope, composer, changed)
        }
    }
