/*
 * Shows one post full-screen from a FeedItemState: a centred spinner while Idle, then the post
 * card inside a padded vertical scroll once Loaded. Every tap on the card goes straight to the
 * caller's callbacks, and no state is kept here except the scroll position.
 */
package com.evsara.shared.presentation.ui.feed.single

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData
import com.evsara.shared.presentation.ui.feed.list.views.FeedItemLayout
import com.evsara.shared.presentation.ui.feed.single.models.FeedItemState

/**
 * One post on its own page: a spinner until it is loaded. The post itself is not clickable here.
 */
@Composable
fun SingleFeedPost(
    state: FeedItemState,
    onPostedByClick: (FeedItemViewData) -> Unit,
    onActionClick: (FeedItemViewData) -> Unit,
    onOptionsClick: (FeedItemViewData) -> Unit,
    onLikeClick: (FeedItemViewData) -> Unit,
    onCommentsClick: (FeedItemViewData) -> Unit,
    onShareClick: (FeedItemViewData) -> Unit,
) {
    // The outer box paints the screen background, so the card, which uses the surface colour,
    // stands out against it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background),
    ) {
        // The when covers both FeedItemState cases, so adding a case makes this fail to compile
        // until it is handled.
        when (state) {
            // Idle has no post yet, so only the progress indicator is drawn.
            FeedItemState.Idle -> CircularProgressIndicator(
                color = MaterialTheme.appColors.primary,
                modifier = Modifier.align(Alignment.Center),
            )

            is FeedItemState.Loaded -> Box(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(MaterialTheme.sharedSpacing.medium),
            ) {
                // The card gets the surface colour as its background and the primary colour for
                // its loading state; onCommentsClick is passed in as the card's comment handler.
                FeedItemLayout(
                    item = state.item,
                    backgroundColor = MaterialTheme.appColors.surface,
                    loadingColor = MaterialTheme.appColors.primary,
                    onLikeClick = onLikeClick,
                    onCommentClick = onCommentsClick,
                    onShareClick = onShareClick,
                    onMenuClick = onOptionsClick,
                    onUserClick = onPostedByClick,
                    onActionClick = onActionClick,
                )
            }
        }
    }
}
