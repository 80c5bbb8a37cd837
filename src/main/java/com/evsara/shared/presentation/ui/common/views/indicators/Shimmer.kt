/*
 * Builds a loading placeholder as a composed modifier. An infinite transition moves a progress
 * value from -1 to 2 every 1200 ms, restarting each time. Each new value redraws two backgrounds:
 * the flat base colour, and a transparent-highlight-transparent gradient band whose horizontal
 * position follows progress. The band is a fixed 1000 px wide, whatever the element's size.
 */
package com.evsara.shared.presentation.ui.common.views.indicators

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.geometry.Offset
import com.evsara.shared.presentation.ui.common.theme.colorTintThree
import com.evsara.shared.presentation.ui.common.utils.lighten

/**
 * Loading placeholder: fills the element with baseColor, clipped to shape, and sweeps a lighter band
 * across it from left to right, over and over.
 */
fun Modifier.shimmer(
    baseColor: Color = colorTintThree,
    shape: Shape = RectangleShape,
): Modifier = composed {
    // composed gives each element its own transition. The range -1 to 2 starts the band wholly
    // left of x=0 and ends it wholly right of x=1000.
    val progress = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerProgress",
    )
    // A lighter shade of baseColor, drawn at 60% alpha at the band's centre.
    val highlight = baseColor.lighten(0.5f)
    // progress.value is read here, so every animation frame rebuilds the background.
    drawWithShimmer(baseColor, highlight, progress.value, shape)
}

/**
 * Worked positions: at progress -1 the band spans x -2000 to -1000, at 0.5 it spans -500 to 500,
 * and at 2 it spans 1000 to 2000. Outside the band the gradient keeps its transparent end colours,
 * so only the base shows.
 */
private fun Modifier.drawWithShimmer(baseColor: Color, highlight: Color, progress: Float, shape: Shape): Modifier =
    background(baseColor, shape).background(
        brush = Brush.linearGradient(
            colors = listOf(Color.Transparent, highlight.copy(alpha = 0.6f), Color.Transparent),
            start = Offset(progress * SHIMMER_WIDTH - SHIMMER_WIDTH, 0f),
            end = Offset(progress * SHIMMER_WIDTH, 0f),
        ),
        shape = shape,
    )

/**
 * Band width in pixels, not dp.
 */
private const val SHIMMER_WIDTH = 1000f
