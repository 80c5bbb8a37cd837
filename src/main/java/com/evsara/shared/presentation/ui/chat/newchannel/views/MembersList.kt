/*
 * Lists chat members in a non-lazy column, each row an avatar beside a name, with sizes and
 * colours taken from MaterialTheme.
 */
package com.evsara.shared.presentation.ui.chat.newchannel.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import buddies.BuddyItem
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.views.images.AvatarImage
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/** The members of a chat, one row each: avatar and name. */
@Composable
fun MembersList(items: List<BuddyItem>, modifier: Modifier = Modifier) {
    // The caller's modifier goes on the column, as MembersListSection does with weight; spacedBy
    // adds small spacing between rows only, not before the first.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small)) {
        // Every item is composed at once.
        items.forEach { member ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A fixed 40 dp avatar, with ic_user passed as its placeholder.
                AvatarImage(modifier = Modifier.size(40.dp), placeholder = R.drawable.ic_user, model = member.imageUrl)
                Spacer(Modifier.width(MaterialTheme.sharedSpacing.small))
                AppText(
                    text = member.name,
                    style = MaterialTheme.sharedTypography.body,
                    color = MaterialTheme.appColors.textPrimary,
                )
            }
        }
    }
}
