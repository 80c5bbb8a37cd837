/*
 * Composables that draw one customer row: a 40dp circular avatar, the name, an optional subtitle,
 * and content supplied by the caller. BuddyItemLayout puts that content under the text, and
 * CustomerItemLayout puts it at the end of the row. Both add medium padding and a ripple-free
 * click that calls onClick only when it is non-null, then hand the avatar and text to the private
 * CustomerNameAndPictureLayout.
 */
package com.evsara.shared.presentation.ui.customer.common.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.images.AvatarImage
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * The avatar is aligned to the top here, because bottomContent makes the text column taller than
 * the 40dp image.
 */
@Composable
fun BuddyItemLayout(
    modifier: Modifier = Modifier,
    item: CustomerItem,
    onClick: (() -> Unit)? = null,
    bottomContent: @Composable () -> Unit,
) {
    CustomerNameAndPictureLayout(
        modifier =
        modifier
            .padding(horizontal = MaterialTheme.sharedSpacing.medium, vertical = MaterialTheme.sharedSpacing.medium)
            .noRippleClickable { onClick?.invoke() },
        item = item,
        alignment = Alignment.Top,
        content = bottomContent,
    )
}

@Composable
fun CustomerItemLayout(
    modifier: Modifier = Modifier,
    item: CustomerItem,
    onClick: (() -> Unit)? = null,
    endContent: @Composable () -> Unit,
) {
    Row(
        modifier =
        modifier
            .padding(horizontal = MaterialTheme.sharedSpacing.medium, vertical = MaterialTheme.sharedSpacing.medium)
            .noRippleClickable { onClick?.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight 1f, this layout takes whatever width is left after endContent is measured,
        // so endContent keeps its natural size at the right edge.
        CustomerNameAndPictureLayout(
            modifier =
            Modifier
                .weight(weight = 1f)
                .noRippleClickable { onClick?.invoke() },
            item = item,
        )
        endContent()
    }
}

/**
 * By default the avatar is vertically centred against the text, and a null content leaves nothing
 * under the subtitle.
 */
@Composable
private fun CustomerNameAndPictureLayout(
    modifier: Modifier,
    item: CustomerItem,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable (() -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        verticalAlignment = alignment,
    ) {
        AvatarImage(
            modifier = Modifier.size(40.dp),
            placeholder = R.drawable.ic_user,
            shape = CircleShape,
            model = item.imageUrl,
        )

        Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.small))

        // Weight 1f makes the text column fill the width between the avatar and the row's end.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            AppText(
                text = item.name,
                color = MaterialTheme.appColors.primary,
                style = MaterialTheme.sharedTypography.title,
            )

            // A subtitle that is empty or only whitespace skips both the text and its 4dp spacer,
            // so no blank gap is left under the name.
            if (item.subtitle.isNotBlank()) {
                Spacer(modifier = Modifier.height(4.dp))

                AppText(
                    text = item.subtitle,
                    color = MaterialTheme.appColors.secondary,
                    style = MaterialTheme.sharedTypography.body,
                )
            }

            // The small spacer comes only with content, and CustomerItemLayout never passes
            // content.
            content?.let {
                Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.small))
                it()
            }
        }
    }
}
