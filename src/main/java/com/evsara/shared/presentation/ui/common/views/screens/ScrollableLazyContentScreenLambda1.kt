/*
 * Provides the first of two shared content blocks for the scrollable lazy content screen; it takes
 * a scope and a width besides the composer, and invoke passes all four arguments straight to
 * Content, which draws nothing and only emits guarded trace calls.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.q_2
import kotlin.jvm.functions.Function4

internal object ScrollableLazyContentScreenLambda1 :
    Function4<n_2, q_2, Composer?, Int, Unit> {
        @Composable
        fun Content(
            scope: n_2,
            width: q_2,
            composer: Composer?,
            changed: Int,
        ) {
            // Four-argument blocks test the mask 0x281 against 128: changed = 128 gives 128 and
            // may skip if composer is skipping, while changed = 129 gives 129 and runs.
            if (changed and 0x281 != 128 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -366545391,
                        changed,
                        -1,
                        "com.evsara.shared.presentation.ui.common.views.screens.ComposableSingletons${'$'}ScrollableLazyContentScreenKt.lambda-1.<anonymous> (ScrollableLazyContentScreen.kt:43)"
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
            width: q_2,
            composer: Composer?,
            changed: Int,
        ): Unit {
            Content(scope, width, composer, changed)
        }
    }
