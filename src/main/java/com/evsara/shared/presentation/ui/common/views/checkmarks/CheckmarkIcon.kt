/*
 * Shows either a tinted check drawable or an empty circular outline. Both take their size from the
 * same size argument, so toggling selected keeps the layout unchanged. The tint follows color,
 * which defaults to the theme's primary.
 */
package com.evsara.shared.presentation.ui.common.views.checkmarks

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors

/**
 * A check mark tinted with color when selected; unselected, an empty ring of the same size.
 */
@Composable
fun CheckmarkIcon(
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    color: Color = MaterialTheme.appColors.primary,
    size: Dp = 20.dp,
) {
    if (selected) {
        // contentDescription is null, so accessibility services treat the image as decorative.
        Image(
            painter = painterResource(R.drawable.ic_checked),
            contentDescription = null,
            modifier = modifier.size(size),
            colorFilter = ColorFilter.tint(color),
        )
    } else {
        // The ring always uses textSecondary; the color argument only tints the selected mark.
        Box(modifier = modifier.size(size).border(1.dp, MaterialTheme.appColors.textSecondary, CircleShape))
    }
}
