package com.evsara.shared.presentation.ui.feed.list.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState

/**
 * The feed tab's list: [FeedListContentLayout] with the tab's callbacks. A post's tap opens it, its
 * comments button opens the comments (onPhotoClick), and the author and menu taps go to
 * onPostedByClick and onOptionsClick. While isError the list gives way to the error message.
 */
@Composable
fun FeedListContentLayout(
    items: FeedListViewState,
    listState: LazyListState,
    header: @Composable () -> Unit,
    emptyContent: @Composable ColumnScope.(viewState: FeedListViewState.ProfileFeedEmpty) -> Unit,
    contentPadding: PaddingValues,
    isRefreshing: Boolean,
    isError: Boolean,
    onRefresh: () -> Unit,
    onLoadNextPage: () -> Unit,
    onPostedByClick: (FeedItemViewData) -> Unit,
    onActionClick: (FeedItemViewData) -> Unit,
    onOptionsClick: (FeedItemViewData) -> Unit,
    onLikeClick: (FeedItemViewData) -> Unit,
    onPhotoClick: (FeedItemViewData) -> Unit,
    onShareClick: (FeedItemViewData) -> Unit,
    onFeedItemClick: (FeedItemViewData) -> Unit,
) {
    val viewState = if (isError) {
        FeedListViewState.ProfileFeedEmpty(message = stringResource(R.string.General_Error_Message))
    } else {
        items
    }
    FeedListContentLayout(
        viewState = viewState,
        loadMoreItems = onLoadNextPage,
        isRefreshing = isRefreshing,
        isLoadingMore = false,
        onRefreshRequest = onRefresh,
        lazyListState = listState,
        headerContent = header,
        // The error message is shown as it is, not as the tab's empty layout.
        emptyContent = if (isError) {
            { FeedListDefaultEmptyContentLayout(it) }
        } else {
            emptyContent
        },
        contentPadding = contentPadding,
        onItemClick = onFeedItemClick,
        onLikeClick = onLikeClick,
        onCommentClick = onPhotoClick,
        onShareClick = onShareClick,
        onMenuClick = onOptionsClick,
        onUserClick = onPostedByClick,
        onActionClick = onActionClick,
    )
}
