/*
 * Shows a course profile as a feed list with a header on top. The ProfileItem decides both parts.
 * Only a ProfileCard supplies the feed's view state and the header. Anything else leaves the
 * header empty and puts the feed in its ProfileFeedError state. Feed taps, refresh and paging go
 * straight to the caller's callbacks, and the header's buttons report message, photo and info
 * taps.
 */
package com.evsara.shared.presentation.ui.course.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.images.NetworkImage
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState
import com.evsara.shared.presentation.ui.feed.list.views.FeedListLayout
import profilestate.ProfileItem

/**
 * The course profile: the course's photo and name with its message and info buttons, over the
 * course's feed. Until the card has loaded the feed shows its loading placeholders.
 */
@Composable
fun ProfileContent(
    profile: ProfileItem?,
    isRefreshing: Boolean,
    emailsLoading: Boolean,
    phoneNumbersLoading: Boolean,
    onClickMessage: () -> Unit,
    onClickAction: (FeedItemViewData) -> Unit,
    onFeedItemPostedBy: (FeedItemViewData) -> Unit,
    onFeedItemLike: (FeedItemViewData) -> Unit,
    onFeedItemClick: (FeedItemViewData) -> Unit,
    onFeedItemShare: (FeedItemViewData) -> Unit,
    onFeedItemMenuClick: (FeedItemViewData) -> Unit,
    onEndOfFeedListReached: () -> Unit,
    onRefresh: () -> Unit,
    onImageClick: () -> Unit,
    onInfoClick: () -> Unit,
) {
    // A null profile, or any other ProfileItem type, makes card null.
    val card = profile as? ProfileItem.ProfileCard
    // isLoadingMore is fixed at false, while loadMoreItems still reports reaching the end of the
    // list. Tag and action taps on a feed item both go to onClickAction.
    FeedListLayout(
        viewState = card?.listViewState ?: FeedListViewState.ProfileFeedError,
        headerContent = {
            card?.let {
                // The message button counts as loading while either emails or phone numbers are
                // being fetched.
                ProfileHeader(
                    card = it,
                    messageLoading = emailsLoading || phoneNumbersLoading,
                    onClickMessage = onClickMessage,
                    onImageClick = onImageClick,
                    onInfoClick = onInfoClick,
                )
            }
        },
        isRefreshing = isRefreshing,
        isLoadingMore = false,
        onRefreshRequest = onRefresh,
        loadMoreItems = onEndOfFeedListReached,
        onItemClick = onFeedItemClick,
        onLikeClick = onFeedItemLike,
        onShareClick = onFeedItemShare,
        onMenuClick = onFeedItemMenuClick,
        onUserClick = onFeedItemPostedBy,
        onTagClick = onClickAction,
        onActionClick = onClickAction,
    )
}

/**
 * A centred column of photo and name, then a row of two equal-width buttons.
 */
@Composable
private fun ProfileHeader(
    card: ProfileItem.ProfileCard,
    messageLoading: Boolean,
    onClickMessage: () -> Unit,
    onImageClick: () -> Unit,
    onInfoClick: () -> Unit,
) {
    val spacing = MaterialTheme.sharedSpacing
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(spacing.small),
    ) {
        // The photo is a 96dp circle that reports taps. Its placeholder is an empty box of the
        // same size, so the header keeps its size while the image loads.
        NetworkImage(
            modifier = Modifier
                .size(96.dp)
                .clickable { onImageClick() },
            url = card.photoUrl,
            shape = CircleShape,
            loadingPlaceholder = { Box(modifier = Modifier.size(96.dp)) },
            contentDescription = card.name,
        )
        // The name uses titleStyle with no minFontSize, so it is drawn at once at full size.
        AppText(
            text = card.name,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.sharedTypography.titleStyle,
        )
        // weight(1f) on both buttons splits the row width in half.
        Row(horizontalArrangement = Arrangement.spacedBy(spacing.small)) {
            // isChatButtonActive sets whether the button can be pressed, and messageLoading sets
            // its selected flag.
            TextButton(
                modifier = Modifier.weight(1f),
                onClick = onClickMessage,
                text = stringResource(R.string.BuddyDetails_MessageBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                enabled = card.isChatButtonActive,
                selected = messageLoading,
            )
            // The info button has no loading flag; only isPageButtonActive controls it.
            TextButton(
                modifier = Modifier.weight(1f),
                onClick = onInfoClick,
                text = stringResource(R.string.Course_ViewInfoBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                enabled = card.isPageButtonActive,
            )
        }
    }
}
