/*
 * Shows another customer's profile as a feed with a header above it. Until uiState is an Entry, a
 * centred spinner shows instead and the feed is not built at all. The header is built from the
 * entry: avatar, name, and optional username and score lines. Below them come buttons whose set
 * depends on buddyStatus and the entry's flags. Every tap is handed to a callback; the screen
 * itself only reads the flags it is given.
 */
package com.evsara.shared.presentation.ui.customer.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buddy.BuddyStatus
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.images.AvatarImage
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState
import com.evsara.shared.presentation.ui.feed.list.views.FeedListContentLayout
import profilestate.ProfileUiState

/**
 * A customer's profile page: the header (picture, name, handicap and rounds), the buddy action
 * that fits the status with message and send-BrasaVio, then the customer's posts.
 */
@Composable
fun CustomerProfileContent(
    uiState: ProfileUiState,
    isFeedLoading: Boolean,
    isPageLoading: Boolean,
    isButtonLoading: Boolean,
    onSendBrasaVioClick: () -> Unit,
    onActionButtonClick: () -> Unit,
    onMessageButtonClick: () -> Unit,
    onRemoveButtonClick: () -> Unit,
    onProfileImageClick: () -> Unit,
    onPostedByClick: (FeedItemViewData) -> Unit,
    onFeedOptionsClick: (FeedItemViewData) -> Unit,
    onFeedActionClick: (FeedItemViewData) -> Unit,
    onFeedLikeClick: (FeedItemViewData) -> Unit,
    onShareClick: (FeedItemViewData) -> Unit,
    onLoadNextPage: () -> Unit,
    onRefresh: () -> Unit,
) {
    // Any state other than Entry counts as not ready.
    val entry = uiState as? ProfileUiState.Entry
    if (entry == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator(visible = isPageLoading)
        }
        // Returning here keeps the feed and header out of composition until an entry exists.
        return
    }
    // An entry without a feed puts the list in its ProfileFeedError state under the header.
    // isLoadingMore is fixed at false, while onLoadNextPage still reports the end of the list.
    FeedListContentLayout(
        viewState = entry.feed ?: FeedListViewState.ProfileFeedError,
        loadMoreItems = onLoadNextPage,
        isRefreshing = isFeedLoading,
        isLoadingMore = false,
        onRefreshRequest = onRefresh,
        headerContent = {
            ProfileHeader(
                entry = entry,
                isButtonLoading = isButtonLoading,
                onSendBrasaVioClick = onSendBrasaVioClick,
                onActionButtonClick = onActionButtonClick,
                onMessageButtonClick = onMessageButtonClick,
                onRemoveButtonClick = onRemoveButtonClick,
                onProfileImageClick = onProfileImageClick,
            )
        },
        onLikeClick = onFeedLikeClick,
        onShareClick = onShareClick,
        onMenuClick = onFeedOptionsClick,
        onUserClick = onPostedByClick,
        onActionClick = onFeedActionClick,
    )
}

/**
 * The header block: identity row, an optional explanation line, the button row, a remove button
 * for buddies, then a large gap before the feed.
 */
@Composable
private fun ProfileHeader(
    entry: ProfileUiState.Entry,
    isButtonLoading: Boolean,
    onSendBrasaVioClick: () -> Unit,
    onActionButtonClick: () -> Unit,
    onMessageButtonClick: () -> Unit,
    onRemoveButtonClick: () -> Unit,
    onProfileImageClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The 72dp avatar reports taps and is given ic_profile as its placeholder.
            AvatarImage(
                modifier = Modifier.size(72.dp).appClickable(onClick = onProfileImageClick),
                placeholder = R.drawable.ic_profile,
                shape = CircleShape,
                model = entry.avatar,
            )
            Spacer(Modifier.width(MaterialTheme.sharedSpacing.medium))
            Column {
                Text(text = entry.name, style = MaterialTheme.sharedTypography.titleLarge, color = MaterialTheme.appColors.textPrimary)
                // The username and score lines appear only when present; the name line always
                // shows.
                entry.username?.let {
                    Text(text = it, style = MaterialTheme.sharedTypography.bodyMedium, color = MaterialTheme.appColors.textSecondary)
                }
                entry.score?.let {
                    // Handicap and rounds are joined with a middle dot, so 12 and 30 read "12 ·
                    // 30".
                    Text(
                        text = "${it.handicap} · ${it.rounds}",
                        style = MaterialTheme.sharedTypography.bodySmall,
                        color = MaterialTheme.appColors.textSecondary,
                    )
                }
            }
        }
        Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))
        // Only the NOT_BUDDIES status gets the explanation text, followed by a small gap before
        // the buttons.
        if (entry.buddyStatus == BuddyStatus.NOT_BUDDIES) {
            Text(
                text = stringResource(R.string.BuddyDetails_NotBuddies_Description),
                style = MaterialTheme.sharedTypography.bodyMedium,
                color = MaterialTheme.appColors.textSecondary,
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small)) {
            // There is no action button when buddyStatus is null. The when has no else, so adding
            // a status makes it fail to compile until the status gets a label. Only this button
            // carries isButtonLoading as its selected flag.
            entry.buddyStatus?.let { status ->
                TextButton(
                    onClick = onActionButtonClick,
                    text = stringResource(
                        when (status) {
                            BuddyStatus.NOT_BUDDIES -> R.string.BuddyDetails_SendBtn
                            BuddyStatus.REQUEST_SENT -> R.string.AddBuddy_CancelRequestBtn
                            BuddyStatus.REQUEST_RECEIVED -> R.string.AddBuddy_AcceptBuddyBtn
                            BuddyStatus.BUDDIES -> R.string.AddBuddy_BuddyBtn
                        }
                    ),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary,
                    selected = isButtonLoading,
                )
            }
            // The message button and the button after it depend on entry flags, not on
            // buddyStatus, so they can show for any status.
            if (entry.isMessageEnabled) {
                TextButton(
                    onClick = onMessageButtonClick,
                    text = stringResource(R.string.BuddyDetails_MessageBtn),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary,
                )
            }
            // This button's label is taken from the entry, not from a string resource.
            if (entry.isBrasaVioEnabled) {
                TextButton(
                    onClick = onSendBrasaVioClick,
                    text = entry.brasaVioLabel,
                    buttonStyle = MaterialTheme.sharedButtonColors.primary,
                )
            }
        }
        // Remove sits below the row and appears only for BUDDIES, alongside the buddies label on
        // the action button.
        if (entry.buddyStatus == BuddyStatus.BUDDIES) {
            SecondaryButton(onClick = onRemoveButtonClick, text = stringResource(R.string.BuddyDetails_RemoveBtn))
        }
        Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
    }
}
