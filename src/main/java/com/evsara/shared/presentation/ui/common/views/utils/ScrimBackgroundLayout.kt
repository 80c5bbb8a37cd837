/*
 * Fills its whole area with a solid colored rectangle at the given alpha, as a scrim over other
 * content. Tap handling and an accessibility click action are attached only when visible is true.
 * Otherwise the rectangle is still drawn but takes no taps.
 */
package com.evsara.shared.presentation.ui.common.views.utils

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import com.evsara.shared.presentation.ui.common.theme.AppColors
import com.evsara.shared.presentation.ui.common.theme.colorOverlayTwo

@Composable
fun ScrimBackgroundLayout(
    modifier: Modifier = Modifier,
    color: Color = colorOverlayTwo,
    alpha: Float = 1.0f,
    visible: Boolean = false,
    onTap: (() -> Unit)? = null,
) {
    val colorModifier = if (visible) {
        Modifier
            .pointerInput(onTap) {
                detectTapGestures(
                    onTap = { onTap?.invoke() },
                )
            }
            .semantics(mergeDescendants = true) {
                onClick {
                    onTap?.invoke()
                    // Returning true reports the click action as handled, even when onTap is null.
                    true
                }
            }
    } else {
        Modifier
    }

    Canvas(
        modifier = modifier
            .fillMaxSize()
            .then(colorModifier),
        onDraw = { drawRect(color = color, alpha = alpha) },
    )
}
