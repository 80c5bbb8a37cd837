package com.evsara.shared.presentation.ui.common.views.pickers

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.evsara.shared.presentation.ui.common.styles.ButtonColorSet
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.utils.appClickable

/**
 * A round button of a quantity picker showing the icon resource. With colors, a highlighted button
 * takes the selected colours and a disabled one the disabled colours; without colors it has no
 * background. Taps reach onClick only while enabled.
 */
@Composable
internal fun QuantityButton(
    @DrawableRes resource: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    highlighted: Boolean,
    colors: ButtonColorSet?,
    onClick: () -> Unit,
) {
    val background = when {
        colors == null -> Color.Transparent
        !enabled -> colors.backgroundDisabled
        highlighted -> colors.backgroundSelected
        else -> MaterialTheme.appColors.background
    }
    val tint = when {
        colors == null -> if (enabled) MaterialTheme.appColors.textPrimary else MaterialTheme.appColors.textSecondary
        !enabled -> colors.contentDisabled
        highlighted -> colors.contentSelected
        else -> MaterialTheme.appColors.primary
    }
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(background)
            .appClickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(painter = painterResource(resource), contentDescription = null, colorFilter = ColorFilter.tint(tint))
    }
}
