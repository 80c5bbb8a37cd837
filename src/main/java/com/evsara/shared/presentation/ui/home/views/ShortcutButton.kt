/*
 * Draws a tappable shortcut: a theme-tinted icon, an optional small pill label laid over the
 * icon's lower edge, and an optional one-line caption beneath. The Column stacks the icon Box
 * above the caption and handles taps for both. Colors and text styles come from the app's theme
 * extensions on MaterialTheme, so the button follows theme changes without its own parameters.
 */
package com.evsara.shared.presentation.ui.home.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.captionStyle
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * Icon button with an optional text badge and an optional word under the icon. The Box sizes to
 * the padded icon, and the badge is drawn over it, taking no extra space.
 */
@Composable
fun ShortcutButton(
    @DrawableRes iconRes: Int,
    label: String?,
    onClick: () -> Unit,
    text: String? = null,
) {
    // The click modifier is on the outer Column, so a tap on the icon, the badge or the caption
    // under it calls onClick, with no ripple shown.
    Column(
        modifier =
            Modifier
                .noRippleClickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box {
            // The 9 dp top and 8 dp end padding make the Box larger than the drawable. The tint
            // repaints the drawable in the theme content color whatever its own colors. A null
            // contentDescription leaves the icon unlabeled for accessibility services.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(top = 9.dp, end = 8.dp),
                colorFilter =
                    ColorFilter.tint(
                        MaterialTheme.appColors.contentColor,
                    ),
            )

            // When label is null nothing is drawn here, and the Box is just the padded icon.
            label?.let {
                // A fixed 17 dp height with CircleShape gives a rounded pill whose width follows
                // the text. BottomCenter places it on the bottom edge of the padded icon area.
                Box(
                    modifier =
                        Modifier
                            .height(17.dp)
                            .background(
                                MaterialTheme.appColors.backgroundColor,
                                CircleShape,
                            ).align(Alignment.BottomCenter),
                    contentAlignment = Alignment.Center,
                ) {
                    // The caption style is copied with an 11 sp font size, smaller than the
                    // caption text below, so the label fits inside the 17 dp pill.
                    AppText(
                        text = it,
                        color = MaterialTheme.appColors.labelColor,
                        style = MaterialTheme.sharedTypography.captionStyle.copy(fontSize = 11.sp),
                    )
                }
            }
        }
        // When text is null the button is just the icon; otherwise maxLines = 1 keeps the caption
        // to a single line.
        text?.let {
            AppText(
                text = it,
                color = MaterialTheme.appColors.contentColor,
                style = MaterialTheme.sharedTypography.captionStyle,
                maxLines = 1,
            )
        }
    }
}
