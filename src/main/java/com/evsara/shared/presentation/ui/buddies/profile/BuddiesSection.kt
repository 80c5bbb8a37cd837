/*
 * Draws the profile's buddies block from a plain list. A header holds the title and, when the list
 * has entries, a "view all" link. Below it is either a full-width add button for an empty list or
 * a horizontally scrolling row of avatar cells. Every tap goes straight to one of the three
 * callbacks, and onBuddyClick receives only the buddy's id, so it cannot tell a request from a
 * buddy.
 */
package com.evsara.shared.presentation.ui.buddies.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evsara.shared.domain.buddies.Buddy
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.images.AvatarImage
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * The profile's buddies: a row of avatars (requests greyed), "view all" for the full list, and an
 * add button when there are none.
 */
@Composable
fun BuddiesSection(
    buddies: List<Buddy>,
    onListClick: () -> Unit,
    onAddBuddyClick: () -> Unit,
    onBuddyClick: (Int) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The title's weight(1f) takes all the width the link leaves, pushing the link to the end
        // of the row.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            AppText(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.Profile_Buddies_Title),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.sharedTypography.titleStyle,
            )
            // Shown only for a non-empty list; the empty case offers the add button below instead.
            if (buddies.isNotEmpty()) {
                AppText(
                    modifier = Modifier.appClickable(onClick = onListClick),
                    text = stringResource(R.string.Profile_Buddies_ViewAllBtn),
                    color = MaterialTheme.appColors.primary,
                    style = MaterialTheme.sharedTypography.caption,
                )
            }
        }
        Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
        if (buddies.isEmpty()) {
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onAddBuddyClick,
                text = stringResource(R.string.Profile_Buddies_AddBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
            )
        } else {
            // Lazy, so only the cells in view are composed.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium)) {
                // Keys join id and isRequest, so the same id as a buddy and as a request stays
                // distinct: id 7 gives "7-false" and "7-true". Compose requires the keys in one
                // lazy list to be unique.
                items(buddies, key = { "${it.id}-${it.isRequest}" }) { buddy ->
                    Column(
                        modifier = Modifier.width(64.dp).appClickable(onClick = { onBuddyClick(buddy.id) }),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        AvatarImage(modifier = Modifier.size(56.dp), placeholder = R.drawable.ic_user, model = buddy.imageUrl)
                        Spacer(Modifier.height(MaterialTheme.sharedSpacing.extraSmall))
                        AppText(
                            text = buddy.name,
                            color = if (buddy.isRequest) MaterialTheme.appColors.textSecondary else MaterialTheme.appColors.textPrimary,
                            style = MaterialTheme.sharedTypography.caption,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}
