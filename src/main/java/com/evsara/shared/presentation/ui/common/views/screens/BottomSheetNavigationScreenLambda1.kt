/*
 * Draws one tinted element for the bottom sheet navigation screen: invoke forwards to Content,
 * which either skips or calls y3_2.c with z2_2.a(a_2.b_2.a) and the iconTint from AppColors,
 * between optional trace calls.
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
import com.evsara.shared.presentation.ui.common.styles.AppColors
import kotlin.jvm.functions.Function2
import o.a_2
import u.z2_2

/**
 * Its trace key 632422591 equals the key BottomSheetNavigationScreenSingletons passes to
 * composableLambdaInstance, so the two must be changed together.
 */
internal object BottomSheetNavigationScreenLambda1 : Function2<Composer?, Int, Unit> {
    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    fun Content(composer: Composer?, changed: Int) {
        // With changed = 2 the mask 0xb leaves 2, so the body is skipped only if composer is
        // skipping; with changed = 3 it leaves 3 and the body runs. composer must be non-null
        // whenever the mask gives 2, since it is dereferenced then.
        if (changed and 0xb != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    632422591,
                    changed,
                    -1,
                    "com.evsara.shared.presentation.ui.common.views.screens.ComposableSingletons\$BottomSheetNavigationScreenKt.lambda-1.<anonymous> (BottomSheetNavigationScreen.kt:66)"
                )
            }
            y3_2.c(
                z2_2.a(a_2.b_2.a),
                null,
                null,
                AppColors.colors(s4_2.a, composer, s4_2.b).iconTint,
                composer,
                48,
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
