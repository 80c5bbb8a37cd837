/*
 * Draws one tinted element for the title bar screen: invoke forwards to Content, which either
 * skips or calls y3_2.b with the result of f_2.d for R.drawable.ic_x and the iconTint from
 * AppColors, between optional trace calls.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.material3.s4_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.f_2
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.AppColors
import kotlin.jvm.functions.Function2

internal object TitleBarScreenLambda1 : Function2<Composer?, Int, Unit> {
    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    fun Content(composer: Composer?, changed: Int) {
        // changed = 2 masks to 2, so with a skipping composer neither f_2.d nor AppColors.colors
        // runs; changed = 3 masks to 3 and both run.
        if (changed and 0xb != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1868707626,
                    changed,
                    -1,
                    "com.evsara.shared.presentation.ui.common.views.screens.ComposableSingletons\$TitleBarScreenKt.lambda-1.<anonymous> (TitleBarScreen.kt:99)"
                )
            }
            // Unlike the other drawing blocks, which call y3_2.c, this one calls y3_2.b and passes
            // 56 rather than 48 as the sixth argument.
            y3_2.b(
                f_2.d(R.drawable.ic_x, composer, 0),
                null,
                null,
                AppColors.colors(s4_2.a, composer, s4_2.b).iconTint,
                composer,
                56,
                4
            )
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
