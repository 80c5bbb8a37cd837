/*
 * Shows the picked members as chips in a horizontally scrolling lazy row. It holds no selection of
 * its own: it only reports removals through onRemove, and a chip disappears once the caller drops
 * that member from members.
 */
package com.evsara.shared.presentation.ui.chat.newchannel.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import buddies.BuddyItem
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/** The members picked for a new group, as chips; tapping a chip's "✕" removes that member. */
@Composable
fun SelectedMembersRow(
    contentPadding: PaddingValues,
    members: List<BuddyItem>,
    onRemove: (BuddyItem) -> Unit,
) {
    // contentPadding comes from the caller and pads the scrolled content inside the row.
    LazyRow(
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
    ) {
        // Keyed by member.id, so each member may appear only once; RoundedCornerShape(50) rounds
        // the corners by 50 percent, giving each chip a pill shape.
        items(members, key = { it.id }) { member ->
            Row(
                modifier = Modifier
                    .background(MaterialTheme.appColors.surface, RoundedCornerShape(50))
                    .padding(horizontal = MaterialTheme.sharedSpacing.small, vertical = MaterialTheme.sharedSpacing.extraSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The name and the "✕" share body style, with the name in primary and the mark in
                // secondary text colour.
                AppText(
                    text = member.name,
                    style = MaterialTheme.sharedTypography.body,
                    color = MaterialTheme.appColors.textPrimary,
                )
                Spacer(Modifier.width(MaterialTheme.sharedSpacing.extraSmall))
                // Only the "✕" text is clickable; tapping the name does nothing.
                AppText(
                    modifier = Modifier.appClickable(onClick = { onRemove(member) }),
                    text = "✕",
                    style = MaterialTheme.sharedTypography.body,
                    color = MaterialTheme.appColors.textSecondary,
                )
            }
        }
    }
}
