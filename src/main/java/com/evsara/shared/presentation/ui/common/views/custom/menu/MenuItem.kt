/*
 * Provides two clickable menu rows that forward taps through appClickable. MenuItem spans the full
 * width and resolves its title and icon from resources. Its icon takes the theme's icon tint, and
 * the row ends in a right arrow in the secondary text colour. MenuItemWithIcon takes a plain
 * string, is only as wide as its content, and paints both icon and text in one caller-chosen
 * colour.
 */
package com.evsara.shared.presentation.ui.common.views.custom.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * A menu entry spanning the width: its icon, its title and a chevron at the end.
 */
@Composable
fun MenuItem(
    @StringRes titleRes: Int,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // appClickable comes before padding, so the padding lies inside the tap area and the whole
    // row, margins included, responds to a tap.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .appClickable(onClick = onClick)
            .padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding, vertical = MaterialTheme.sharedSpacing.vertical),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both images are decorative with no content description; the title text gives the entry
        // its meaning.
        Image(painter = painterResource(iconRes), contentDescription = null, colorFilter = ColorFilter.tint(MaterialTheme.appColors.iconTint))
        Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.medium))
        // The weighted title takes the remaining width, which pins the arrow to the end edge
        // whatever the title's length.
        AppText(
            text = stringResource(titleRes),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.sharedTypography.body,
        )
        // The arrow is always tinted with the secondary text colour, apart from the icon's tint.
        Image(painter = painterResource(R.drawable.ic_right_arrow), contentDescription = null, colorFilter = ColorFilter.tint(MaterialTheme.appColors.textSecondary))
    }
}

/**
 * A compact action: icon and text in color (e.g. log out, delete account), no chevron.
 */
@Composable
fun MenuItemWithIcon(
    text: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.appColors.textPrimary,
    onClick: () -> Unit,
) {
    // There is no fillMaxWidth here, so only the icon, gap and text are tappable. The vertical
    // padding sits inside the clickable area and enlarges the tap target.
    Row(
        modifier = modifier
            .appClickable(onClick = onClick)
            .padding(vertical = MaterialTheme.sharedSpacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One colour for both icon and text lets a caller mark the whole action at once, for
        // example in a warning colour.
        Image(painter = painterResource(iconRes), contentDescription = null, colorFilter = ColorFilter.tint(color))
        Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.small))
        AppText(text = text, color = color, style = MaterialTheme.sharedTypography.body)
    }
}
