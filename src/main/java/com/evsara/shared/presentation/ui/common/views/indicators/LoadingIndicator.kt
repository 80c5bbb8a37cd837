/*
 * Draws a circular progress spinner with a given size, stroke width and colour (the app's primary
 * by default), or nothing at all when visible is false.
 */
package com.evsara.shared.presentation.ui.common.views.indicators

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.ui.common.styles.appColors
import androidx.compose.material3.MaterialTheme

/**
 * A spinning indicator, composed only while visible.
 */
@Composable
fun LoadingIndicator(
    visible: Boolean = true,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.appColors.primary,
    size: Dp = 24.dp,
    strokeWidth: Dp = 2.dp,
) {
    // When hidden, nothing is composed, so the indicator takes no space in its parent rather than
    // leaving an empty 24dp gap.
    if (visible) {
        CircularProgressIndicator(modifier = modifier.size(size), color = color, strokeWidth = strokeWidth)
    }
}
