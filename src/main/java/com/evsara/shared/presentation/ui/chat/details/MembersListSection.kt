/*
 * Builds the group chat's details by filling the two content slots of DefaultChatDetailsScreen: a
 * members column and a bottom slot. The title, notification settings and mute callback pass
 * through unchanged. canEdit controls both the per-member remove buttons and the add button, while
 * canLeave alone controls the leave button, so the two flags act independently.
 */
package com.evsara.shared.presentation.ui.chat.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import buddies.BuddyItem
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.chat.newchannel.views.MembersList
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import model.ChatNotificationSettings

/**
 * Group chat details: the members (each removable, plus an add button, when canEdit), mute, and
 * leave when canLeave.
 */
@Composable
fun MembersListSection(
    members: List<BuddyItem>,
    settings: ChatNotificationSettings?,
    canLeave: Boolean,
    canEdit: Boolean,
    onAddMemberClick: () -> Unit,
    onMuteToggleChange: (Boolean) -> Unit,
    onLeaveClick: () -> Unit,
    onRemoveMemberClick: (BuddyItem) -> Unit,
) {
    DefaultChatDetailsScreen(
        title = stringResource(R.string.Chat_GroupDetails_Title),
        settings = settings,
        onMuteToggleChange = onMuteToggleChange,
        members = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The count is the format argument: three members pass 3 to
                // Chat_ChatDetails_MembersLabel.
                AppText(
                    text = stringResource(R.string.Chat_ChatDetails_MembersLabel, members.size),
                    style = MaterialTheme.sharedTypography.subtitle,
                    color = MaterialTheme.appColors.textSecondary,
                )
                Spacer(Modifier.height(MaterialTheme.sharedSpacing.sectionGap))
                // A plain loop rather than a lazy list, so every member is composed at once.
                members.forEach { member ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // Each row gets a one-item MembersList so a remove button can sit beside
                        // that member; weight(1f) gives the list the width the button leaves.
                        MembersList(items = listOf(member), modifier = Modifier.weight(1f))
                        if (canEdit) {
                            // The lambda captures this row's member, so the callback receives the
                            // member whose button was tapped.
                            SecondaryButton(
                                text = stringResource(R.string.BuddyList_RemoveBtn),
                                onClick = { onRemoveMemberClick(member) },
                            )
                        }
                    }
                    Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
                }
                // After the loop, so the add button always follows the last member.
                if (canEdit) {
                    SecondaryButton(
                        text = stringResource(R.string.Chat_GroupDetails_AddMemberBtn),
                        onClick = onAddMemberClick,
                    )
                }
            }
        },
        bottomContent = {
            if (canLeave) {
                // The primary button style with only its enabled background swapped for the error
                // colour; when canLeave is false the bottom slot stays empty.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.Chat_GroupDetails_LeaveBtn),
                    onClick = onLeaveClick,
                    buttonStyle = MaterialTheme.sharedButtonColors.primary.copy(backgroundEnabled = MaterialTheme.appColors.error),
                )
            }
        },
    )
}
