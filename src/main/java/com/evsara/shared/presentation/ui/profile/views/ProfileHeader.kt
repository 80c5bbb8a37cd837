/*
 * Lays out the profile header as a vertically centred row, with a 64dp round avatar beside the
 * name and an optional subtitle.
 */
package com.evsara.shared.presentation.ui.profile.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.images.AvatarImage

/**
 * The top of the profile tab: the customer's picture, name and the line under it.
 */
@Composable
fun ProfileHeader(
    modifier: Modifier = Modifier,
    name: String,
    avatar: String?,
    subtitle: String,
) {
    // The caller's modifier applies only to the row, so the avatar stays at 64dp whatever is
    // passed.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // avatar may be null and goes to AvatarImage unchanged as its model, with ic_profile given
        // as the placeholder.
        AvatarImage(
            modifier = Modifier.size(64.dp),
            placeholder = R.drawable.ic_profile,
            shape = CircleShape,
            model = avatar,
        )
        Spacer(Modifier.width(MaterialTheme.sharedSpacing.medium))
        Column {
            Text(text = name, style = MaterialTheme.sharedTypography.titleLarge, color = MaterialTheme.appColors.textPrimary)
            // A blank subtitle, including one made only of spaces, is left out completely, so the
            // name sits alone next to the avatar.
            if (subtitle.isNotBlank()) {
                Text(text = subtitle, style = MaterialTheme.sharedTypography.bodyMedium, color = MaterialTheme.appColors.textSecondary)
            }
        }
    }
}
