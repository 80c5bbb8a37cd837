/*
 * Provides the second shared content block for the scrollable lazy content screen, taking only a
 * scope and the composer; invoke forwards to Content, which draws nothing and only emits guarded
 * trace calls when not skipped.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

internal object ScrollableLazyContentScreenLambda2 :
    Function3<n_2, Composer?, Int, Unit> {
        @Composable
        fun Content(
            scope: n_2,
            composer: Composer?,
            changed: Int,
        ) {
            // The mask here is 0x51 against 16: changed = 16 keeps 16 and can skip when composer
            // is skipping; changed = 80 keeps 80, since 0x51 includes the 64 bit, and runs.
            if (changed and 0x51 != 16 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1322047827,
                        changed,
                        -1,
                        "com.evsara.shared.presentation.ui.common.views.screens.ComposableSingletons${'$'}ScrollableLazyContentScreenKt.lambda-2.<anonymous> (ScrollableLazyContentScreen.kt:44)"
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
