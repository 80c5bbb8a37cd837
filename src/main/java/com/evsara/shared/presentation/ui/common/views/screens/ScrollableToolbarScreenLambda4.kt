/*
 * Fourth toolbar content block, taking a w1_2 scope rather than n_2; invoke forwards scope,
 * composer and changed to Content, which emits no UI and only calls traceEventStart and
 * traceEventEnd while tracing is on.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.foundation.layout.w1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

internal object ScrollableToolbarScreenLambda4 :
    Function3<w1_2, Composer?, Int, Unit> {
        @Composable
        fun Content(
            scope: w1_2,
            composer: Composer?,
            changed: Int,
        ) {
            // A skip needs changed and 0x51 to equal 16 plus a skipping composer; changed = 0
            // gives 0, which is not 16, so the body runs.
            if (changed and 0x51 != 16 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        327497219,
                        changed,
                        -1,
                        "com.evsara.shared.presentation.ui.common.views.screens.ComposableSingletons${'$'}ScrollableToolbarScreenKt.lambda-4.<anonymous> (ScrollableToolbarScreen.kt:236)"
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
            scope: w1_2,
            composer: Composer?,
            changed: Int,
        ): Unit {
            Content(scope, composer, changed)
        }
    }
