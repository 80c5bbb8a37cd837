/*
 * Draws a facility's name beside a location icon on one vertically centred row. The icon is tinted
 * with the same colour as the text. The icon box is always iconSize square. With showBackground
 * the box becomes a filled surface-coloured circle and the icon is inset by 4dp; without it, the
 * icon fills the box.
 */
package com.evsara.shared.presentation.ui.common.views.custom.facility

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * The facility's name after a location mark of iconSize, spacing apart; with showBackground the
 * mark sits in a round surface-coloured badge.
 */
@Composable
fun FacilityIcon(
    facility: Facility,
    modifier: Modifier = Modifier,
    iconSize: Dp = 24.dp,
    spacing: Dp = MaterialTheme.sharedSpacing.small,
    textStyle: TextStyle = MaterialTheme.sharedTypography.body,
    textColor: Color = MaterialTheme.appColors.textPrimary,
    showBackground: Boolean = true,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The size is applied before the background and padding, so the circle is exactly iconSize
        // across and the padding shrinks the icon inside it. With the default 24dp, the icon gets
        // 16dp on a badge, or the full 24dp without one.
        Box(
            modifier = Modifier
                .size(iconSize)
                .then(if (showBackground) Modifier.background(MaterialTheme.appColors.surface, CircleShape).padding(4.dp) else Modifier),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no content description because the name beside it carries the meaning.
            // Tinting with textColor keeps the icon and the name the same colour whatever the
            // caller passes.
            Image(
                painter = painterResource(R.drawable.ic_location),
                contentDescription = null,
                colorFilter = ColorFilter.tint(textColor),
            )
        }
        Spacer(modifier = Modifier.width(spacing))
        // maxLines = 1 keeps the row one line tall however long the name is.
        AppText(text = facility.name, color = textColor, style = textStyle, maxLines = 1)
    }
}
