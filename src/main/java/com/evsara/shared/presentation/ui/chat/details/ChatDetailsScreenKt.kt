/*
 * Builds the chat details screen by giving DefaultChatDetailsScreen a localized title, the
 * notification settings with their mute toggle callback, and two composable slots. The members
 * slot shows a count label, a section gap and the MembersList. The bottom slot shows a report
 * button and, only when canLeave is true, a leave button drawn with the error color. Every user
 * action goes back to the caller through the three callbacks, and the preview feeds the screen two
 * sample members.
 */
package com.evsara.shared.presentation.ui.chat.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import buddies.BuddyItem
import model.ChatNotificationSettings
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.chat.newchannel.views.MembersList
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import androidx.compose.ui.tooling.preview.Preview
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.texts.AppText

// Chat Details Screen Composable

/**
 * Chat Details Composable
 *
 * Shows chat details and allows to update settings and perform other actions.
 *
 */
@Composable
fun ChatDetailsScreen(
    members: List<BuddyItem>,
    settings: ChatNotificationSettings?,
    canLeave: Boolean,
    onMuteToggleChange: (Boolean) -> Unit,
    onReportClick: () -> Unit,
    onLeaveClick: () -> Unit,
) {
    // settings may be null and is passed through unchanged along with onMuteToggleChange, so
    // handling a missing value is left to DefaultChatDetailsScreen.
    DefaultChatDetailsScreen(
        title = stringResource(R.string.Chat_ChatDetails_Title),
        settings = settings,
        onMuteToggleChange = onMuteToggleChange,
        members = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The member count is remembered with the list as its key, so it is recomputed
                // only when a different members list arrives. With two members, the label resource
                // is formatted with 2.
                AppText(
                    text =
                        stringResource(
                            R.string.Chat_ChatDetails_MembersLabel,
                            remember(members) { members.size },
                        ),
                    style = MaterialTheme.sharedTypography.subtitle,
                    color = MaterialTheme.appColors.textSecondary,
                )

                Spacer(Modifier.height(MaterialTheme.getSharedSpacing().sectionGap))

                MembersList(items = members)
            }
        },
        bottomContent = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The report button is shown whatever canLeave is, and its click goes straight to
                // onReportClick.
                SecondaryButton(
                    text = stringResource(R.string.Chat_ChatDetails_ReportBtn),
                    onClick = onReportClick,
                )

                // When canLeave is false, neither the spacer nor the leave button is emitted,
                // which leaves the report button alone at the bottom.
                if (canLeave) {
                    Spacer(Modifier.height(MaterialTheme.getSharedSpacing().buttonGap))

                    // The style copies the shared primary button colors and replaces only the
                    // enabled background with the app's error color. The button also stretches to
                    // full width, unlike the report button above it.
                    TextButton(
                        text = stringResource(R.string.Chat_ChatDetails_LeaveBtn),
                        onClick = onLeaveClick,
                        buttonStyle = MaterialTheme.sharedButtonColors.primary.copy(backgroundEnabled = MaterialTheme.appColors.error),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        },
    )
}

// ----------- Previews

@Composable
@Preview
private fun ChatDetailsPreview() {
    // Sample data is two members and settings built with false. canLeave is true, so the leave
    // button and its spacer appear. All callbacks are no-ops.
    ChatDetailsScreen(
        members =
            listOf(
                BuddyItem("0", "John Doe", "", false),
                BuddyItem("1", "Jane Roe", "", false),
            ),
        settings = ChatNotificationSettings(false),
        canLeave = true,
        onMuteToggleChange = {},
        onReportClick = {},
        onLeaveClick = {},
    )
}
