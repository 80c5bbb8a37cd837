/*
 * Shows a bottom sheet about a post's author: a label, a round photo, the name, an optional handle
 * and a button that opens the profile. The sheet is drawn only while the item leads to an author;
 * otherwise the composable returns before drawing anything. Hiding the sheet therefore means
 * clearing the item, for example from onDismiss.
 */
package com.evsara.shared.presentation.ui.feed.single.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.views.images.NetworkImage
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData

/**
 * Shows who posted item, with a button to open their profile; dismissing it calls onDismiss.
 * Nothing shows while the item is null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthorProfileSheet(
    item: FeedItemViewData?,
    onProfileClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The safe calls stop at the first null, and the early return then draws nothing at all.
    val author = item?.post?.author ?: return
    // Swiping the sheet down or tapping outside it calls onDismiss.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.sharedSpacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(text = stringResource(R.string.Feed_PostedBy), color = MaterialTheme.appColors.textSecondary)
            // A 72.dp circle that shows a circular shimmer while the photo loads.
            NetworkImage(
                modifier = Modifier.padding(MaterialTheme.sharedSpacing.small).size(72.dp),
                url = author.photoUrl,
                shape = CircleShape,
                loadingPlaceholder = { Box(Modifier.fillMaxSize().shimmer(shape = CircleShape)) },
            )
            AppText(text = author.name, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.title)
            // The handle line is left out when the author has no handle.
            author.handle?.let { AppText(text = it, color = MaterialTheme.appColors.textSecondary) }
            // The button only reports the tap; it does not close the sheet.
            TextButton(onClick = onProfileClick) {
                Text(stringResource(R.string.Feed_Featured_ViewBtn))
            }
        }
    }
}
