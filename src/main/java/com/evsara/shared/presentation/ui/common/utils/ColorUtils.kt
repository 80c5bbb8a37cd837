package com.evsara.shared.presentation.ui.common.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * Moves the colour towards black by fraction (0.4 when omitted).
 */
fun Color.darken(fraction: Float = 0.4f): Color = lerp(this, Color.Black, fraction)

/**
 * Moves the colour towards white by fraction (0.3 when omitted).
 */
fun Color.lighten(fraction: Float = 0.3f): Color = lerp(this, Color.White, fraction)
