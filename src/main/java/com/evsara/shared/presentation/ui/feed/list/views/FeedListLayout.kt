/*
 * Renders a feed from a FeedListViewState, with pull-to-refresh and paging driven by the caller.
 * FeedListLayout wraps FeedListContentLayout in a ScrollableLazyContentScreen and hands the same
 * LazyListState to both. The content layout picks one branch per state: a placeholder skeleton, an
 * empty message, or a LazyColumn of header, pinned items, regular items with an optional inserted
 * slot, and a loading-more spinner. PaginationHandler watches that list state and calls
 * loadMoreItems when the last row comes into view. Callers own every flag: isRefreshing and
 * isLoadingMore are only read here, and viewState is never changed.
 */
package com.evsara.shared.presentation.ui.feed.list.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.appTypography
import com.evsara.shared.presentation.ui.common.styles.spacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableLazyContentScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.common.styles.body
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState.ProfileFeedEmpty
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState.ProfileFeedError
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState.ProfileFeedLoaded

/**
 * Draws the body of the feed for the current viewState inside a pull-refresh Box; it adds no top
 * bar. The item callbacks are passed straight to FeedItemLayout, and a null callback is forwarded
 * as null. PaginationHandler runs on every state, but lazyListState is attached to a list only in
 * the loaded branch. In every other branch the state reports no visible items, so no load is
 * triggered there.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FeedListContentLayout(
    viewState: FeedListViewState,
    backgroundColor: Color = MaterialTheme.appColors.background,
    loadingColor: Color = MaterialTheme.appColors.primary,
    loadMoreItems: () -> Unit,
    isRefreshing: Boolean,
    isLoadingMore: Boolean,
    onRefreshRequest: () -> Unit,
    lazyListState: LazyListState = rememberLazyListState(),
    headerContent: @Composable (() -> Unit)? = null,
    emptyContent: @Composable ColumnScope.(viewState: ProfileFeedEmpty) -> Unit = {
        FeedListDefaultEmptyContentLayout(it)
    },
    insertedContent: @Composable (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(
        top = MaterialTheme.spacing.large,
        bottom = MaterialTheme.spacing.small,
        start = MaterialTheme.spacing.medium,
        end = MaterialTheme.spacing.medium,
    ),
    onItemClick: ((item: FeedItemViewData) -> Unit)? = null,
    onLikeClick: ((item: FeedItemViewData) -> Unit)? = null,
    onCommentClick: ((item: FeedItemViewData) -> Unit)? = null,
    onShareClick: ((item: FeedItemViewData) -> Unit)? = null,
    onMenuClick: ((item: FeedItemViewData) -> Unit)? = null,
    onUserClick: ((item: FeedItemViewData) -> Unit)? = null,
    onTagClick: ((item: FeedItemViewData) -> Unit)? = null,
    onActionClick: ((item: FeedItemViewData) -> Unit)? = null,
) {
    // Pagination handling
    PaginationHandler(lazyListState, loadMoreItems)

    // Pulling past the refresh threshold calls onRefreshRequest. The spinner then stays up only
    // while the caller keeps isRefreshing true.
    val refreshState = rememberPullRefreshState(isRefreshing, onRefreshRequest)

    // The pullRefresh modifier sits on the outer Box, so a pull on any branch can start a refresh,
    // including the empty and placeholder ones.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .pullRefresh(refreshState),
    ) {
        when {
            // The error state shows the same skeleton used while loading: the header and then
            // three placeholder rows. The test uses equality, so ProfileFeedError is compared as a
            // single value.
            viewState == ProfileFeedError -> FeedScreenLoadingLayout(contentPadding, loadingColor) {
                headerContent?.invoke()
            }

            // The empty branch scrolls vertically, so the pull-refresh gesture still gets nested
            // scroll events even when the content is short.
            viewState is ProfileFeedEmpty -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                headerContent?.invoke()
                // The two weighted spacers share the leftover height, and the one below the
                // message takes the larger share.
                Spacer(Modifier.weight(1f))
                emptyContent(viewState)
                Spacer(Modifier.weight(4f))
            }

            viewState is ProfileFeedLoaded -> {
                // A per-state background colour is turned into a Color and wins over the theme's
                // itemBackground. When the state has none, the theme colour is used.
                val itemColor = viewState.backgroundColor?.let { Color(it) }
                    ?: MaterialTheme.appColors.itemBackground
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = lazyListState,
                    contentPadding = contentPadding,
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
                ) {
                    // The header is a list item rather than fixed chrome, so it scrolls away with
                    // the feed and counts toward totalItemsCount in PaginationHandler.
                    if (headerContent != null) {
                        item { headerContent() }
                    }
                    // Pinned rows have no key and get only the comment, item and tag callbacks.
                    // They are the only rows here that receive onTagClick, and like, share, menu,
                    // user and action clicks are never wired to them.
                    items(viewState.pinnedItems) { item ->
                        FeedItemLayout(
                            item = item,
                            backgroundColor = itemColor,
                            loadingColor = loadingColor,
                            onCommentClick = onCommentClick,
                            onItemClick = onItemClick,
                            onTagClick = onTagClick,
                        )
                    }
                    if (insertedContent == null) {
                        // Keys come from item ids, so rows keep their state when the list changes.
                        // LazyColumn needs these ids to be unique across all keyed rows.
                        items(viewState.items, key = { it.id }) { item ->
                            FeedItemLayout(
                                item = item,
                                backgroundColor = itemColor,
                                loadingColor = loadingColor,
                                onCommentClick = onCommentClick,
                                onLikeClick = onLikeClick,
                                onItemClick = onItemClick,
                                onShareClick = onShareClick,
                                onMenuClick = onMenuClick,
                                onUserClick = onUserClick,
                                onActionClick = onActionClick,
                            )
                        }
                    } else {
                        // The inserted content is placed after the first two items
                        val (leadingItems, remainingItems) = viewState.items.partition {
                            // The test splits by position. For items [a, b, c, d] it gives leading
                            // [a, b] and remaining [c, d], and insertedContent goes between b and
                            // c. With one item the slot follows that item, and with none it
                            // follows the pinned rows.
                            viewState.items.indexOf(it) < 2
                        }
                        items(leadingItems, key = { it.id }) { item ->
                            FeedItemLayout(
                                item = item,
                                backgroundColor = itemColor,
                                loadingColor = loadingColor,
                                onCommentClick = onCommentClick,
                                onLikeClick = onLikeClick,
                                onItemClick = onItemClick,
                                onShareClick = onShareClick,
                                onMenuClick = onMenuClick,
                                onUserClick = onUserClick,
                                onActionClick = onActionClick,
                            )
                        }
                        // The inserted slot has no key, so it is keyed by position among the rows.
                        item { insertedContent() }
                        items(remainingItems, key = { it.id }) { item ->
                            FeedItemLayout(
                                item = item,
                                backgroundColor = itemColor,
                                loadingColor = loadingColor,
                                onCommentClick = onCommentClick,
                                onLikeClick = onLikeClick,
                                onItemClick = onItemClick,
                                onShareClick = onShareClick,
                                onMenuClick = onMenuClick,
                                onUserClick = onUserClick,
                                onActionClick = onActionClick,
                            )
                        }
                    }
                    // The spinner is the last row and adds to totalItemsCount. While it shows, the
                    // last-item test in PaginationHandler points at the spinner rather than the
                    // last feed item.
                    if (isLoadingMore) {
                        item { CircularProgressIndicator(color = loadingColor) }
                    }
                }
            }

            else -> {}
        }

        // The indicator is drawn last, so it sits above the branch content. It is padded by
        // contentPadding so it lines up with the list's top inset.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = refreshState,
            modifier = Modifier.padding(contentPadding).align(Alignment.TopCenter))
    }
}

@Composable
fun FeedListDefaultEmptyContentLayout(viewState: ProfileFeedEmpty) {
    // A message carried by the state takes priority over the generic Feed_Empty string. The text
    // is centred and capped at two lines.
    val text = viewState.message ?: stringResource(R.string.Feed_Empty)
    AppText(
        text = text,
        color = MaterialTheme.appColors.textSecondary,
        style = MaterialTheme.appTypography.body,
        textAlign = TextAlign.Center,
        maxLines = 2,
    )
}

/**
 * Full feed screen: topBarContent goes into the screen's header slot, while headerContent scrolls
 * inside the list. topPadding is passed as listContentPadding, apart from contentPadding, which
 * pads the list itself. All other arguments are passed unchanged to FeedListContentLayout.
 */
@Composable
fun FeedListLayout(
    viewState: FeedListViewState,
    lazyListState: LazyListState = rememberLazyListState(),
    backgroundColor: Color = MaterialTheme.appColors.background,
    loadingColor: Color = MaterialTheme.appColors.primary,
    topBarContent: @Composable (() -> Unit)? = null,
    headerContent: @Composable (() -> Unit)? = null,
    emptyContent: @Composable ColumnScope.(viewState: ProfileFeedEmpty) -> Unit = {
        FeedListDefaultEmptyContentLayout(it)
    },
    contentPadding: PaddingValues = PaddingValues(
        top = MaterialTheme.spacing.large,
        bottom = MaterialTheme.spacing.small,
        start = MaterialTheme.spacing.medium,
        end = MaterialTheme.spacing.medium,
    ),
    isRefreshing: Boolean,
    isLoadingMore: Boolean,
    onRefreshRequest: () -> Unit,
    loadMoreItems: () -> Unit,
    topPadding: Dp = MaterialTheme.appDimens.spacing,
    showDivider: Boolean = true,
    // Item interaction callbacks
    onItemClick: ((item: FeedItemViewData) -> Unit)? = null,
    onLikeClick: ((item: FeedItemViewData) -> Unit)? = null,
    onCommentClick: ((item: FeedItemViewData) -> Unit)? = null,
    onShareClick: ((item: FeedItemViewData) -> Unit)? = null,
    onMenuClick: ((item: FeedItemViewData) -> Unit)? = null,
    onUserClick: ((item: FeedItemViewData) -> Unit)? = null,
    onTagClick: ((item: FeedItemViewData) -> Unit)? = null,
    onActionClick: ((item: FeedItemViewData) -> Unit)? = null,
) {
    ScrollableLazyContentScreen(
        backgroundColor = backgroundColor,
        listState = lazyListState,
        listContentPadding = topPadding,
        header = { topBarContent?.invoke() },
    ) {
        FeedListContentLayout(
            viewState = viewState,
            backgroundColor = backgroundColor,
            loadingColor = loadingColor,
            loadMoreItems = loadMoreItems,
            isRefreshing = isRefreshing,
            isLoadingMore = isLoadingMore,
            onRefreshRequest = onRefreshRequest,
            lazyListState = lazyListState,
            headerContent = headerContent,
            emptyContent = emptyContent,
            contentPadding = contentPadding,
            onItemClick = onItemClick,
            onLikeClick = onLikeClick,
            onCommentClick = onCommentClick,
            onShareClick = onShareClick,
            onMenuClick = onMenuClick,
            onUserClick = onUserClick,
            onTagClick = onTagClick,
            onActionClick = onActionClick)
    }
}

@Preview
@Composable
private fun FeedListPreview(
    @PreviewParameter(FeedStatePreviewProvider::class) viewState: FeedListViewState
) {
    // The preview swaps the theme colours, using primary as the page background and background as
    // the spinner colour, so both stand out.
    val backgroundColor = MaterialTheme.appColors.primary
    val loadingColor = MaterialTheme.appColors.background

    // isLoadingMore is true here, so any loaded preview state also shows the trailing spinner row.
    FeedListLayout(
        viewState = viewState,
        backgroundColor = backgroundColor,
        loadingColor = loadingColor,
        topBarContent = {},
        headerContent = {},
        isRefreshing = false,
        isLoadingMore = true,
        onRefreshRequest = {},
        loadMoreItems = {},
        onLikeClick = {},
        onCommentClick = {})
}

/**
 * Skeleton shown in place of the list: caller content first, then three placeholder rows spaced
 * like real items.
 */
@Composable
private fun FeedScreenLoadingLayout(
    contentPadding: PaddingValues,
    color: Color = MaterialTheme.appColors.primary,
    content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding),
    ) {
        content()
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        // The inner Column gives the placeholders the same medium gap the LazyColumn uses between
        // real rows.
        Column(verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium))
        {
            repeat(3) {
                // Each placeholder gets its index, 0 to 2, along with the colour.
                FeedItemLoadingPlaceholder(it, color)
            }
        }
    }
}

/**
 * Pages the list by watching its layout, not by scroll offsets. The effect is keyed on
 * lazyListState, so passing a new state object restarts the collection.
 */
@Composable
fun PaginationHandler(
    lazyListState: LazyListState,
    loadMoreItems: () -> Unit
) {
    LaunchedEffect(lazyListState) {
        // Requests more items each time the last item of the list becomes visible.
        snapshotFlow {
            val layoutInfo = lazyListState.layoutInfo
            val lastIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index
            // The condition is true once the highest visible index reaches the last index. For 10
            // rows, totalItemsCount is 10, so index 9 being visible makes it true. With no visible
            // rows, lastIndex is null and the result is false.
            lastIndex != null && lastIndex >= layoutInfo.totalItemsCount - 1
        }
            .distinctUntilChanged()
            .filter { it }
            .collect { loadMoreItems() }
    }
}

fun getFeedItemOptions(
    item: FeedItemViewData,
    onClick: ((FeedItemViewData) -> Unit)?,
): (@Composable () -> Unit)? {
    return if (item.hasOptions) {
        @Composable {
            // The options button is shown whenever hasOptions is true. If onClick is null the
            // button still shows, but tapping it does nothing.
            IconButton(onClick = { onClick?.invoke(item) }) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
        }
    } else {
        // Returning null rather than an empty composable lets the caller leave the options slot
        // out entirely.
        null
    }
}
