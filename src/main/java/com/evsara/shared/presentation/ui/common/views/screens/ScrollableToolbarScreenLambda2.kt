/*
 * Second toolbar content block, shaped like ScrollableToolbarScreenLambda1: invoke passes scope,
 * composer and changed to Content, which emits no UI and brackets nothing but the guarded trace
 * calls.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

/**
 * Trace key -600049833 must stay equal to the key ScrollableToolbarScreenSingletons registers for
 * scrollableToolbarLambda2.
 */
internal object ScrollableToolbarScreenLambda2 :
    Function3<n_2, Composer?, Int, Unit> {
        @Composable
        fun Content(
            scope: n_2,
            composer: Composer?,
            changed: Int,
        ) {
            // changed = 48 masks to 16, because the 32 bit lies outside 0x51, so a skip is still
            // possible when composer is skipping.
            if (changed and 0x51 != 16 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -600049833,
                        changed,
                        -1,
                        "com.evsara.shared.presentation.ui.common.views.screens.ComposableSingletons${'$'}ScrollableToolbarScreenKt.lambda-2.<anonymous> (ScrollableToolbarScreen.kt:87)"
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
