/*
 * Draws a centered permission prompt card with a title, a description, a full-width primary button
 * and, optionally, a close icon in the top-right corner. It holds no state of its own: all text
 * and both click handlers come from the caller. The outer Box applies the caller's padding and
 * centers the card. The inner Column paints the themed rounded background and stacks its children
 * centered horizontally.
 */
package com.evsara.shared.presentation.ui.utils.permissions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedColors
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton

/**
 * The close icon appears only when showCloseButton is true, whether or not onCloseClick is set. If
 * it is shown with a null onCloseClick, tapping it does nothing. paddingValues has no default, so
 * it must always be passed.
 */
@Composable
fun PermissionSettingsLayout(
    title: String,
    description: String,
    button: String,
    showCloseButton: Boolean = false,
    paddingValues: PaddingValues,
    onButtonClick: () -> Unit,
    onCloseClick: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier.padding(paddingValues),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.sharedColors.background,
                    shape = RoundedCornerShape(MaterialTheme.sharedDimens.cornerRadius)
                )
                .padding(MaterialTheme.sharedSpacing.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showCloseButton) {
                // Size is applied before padding, so the 16dp box keeps a 2dp inset and the glyph
                // is drawn in about 12dp. align(End) pushes the icon to the card's right edge even
                // though the other children are centered. The null contentDescription means
                // accessibility services do not announce the icon. The click lambda is remembered
                // with onCloseClick as its key, so it keeps the same identity across
                // recompositions until the callback itself changes.
                Image(
                    painter = painterResource(R.drawable.ic_x),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .padding(2.dp)
                        .align(Alignment.End)
                        .noRippleClickable(
                            onClick = remember(onCloseClick) {
                                { onCloseClick?.invoke() }
                            }
                        ),
                    colorFilter = ColorFilter.tint(MaterialTheme.sharedColors.textPrimary)
                )
            }
            Text(
                text = title,
                color = MaterialTheme.sharedColors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.sharedTypography.title
            )
            // Uses the theme's text spacing as the gap between the title and the description.
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.textSpacing))
            Text(
                text = description,
                color = MaterialTheme.sharedColors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.sharedTypography.body
            )
            // Reuses the card's inner padding value as the larger gap above the button.
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.contentPadding))
            // onButtonClick is passed straight through, with no wrapping or null handling.
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onButtonClick,
                text = button,
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                dimensions = MaterialTheme.sharedDimens.button
            )
        }
    }
}
