package com.evsara.golfapp.presentation.ui.feed.tab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel

import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.buddies.add.AddBuddyScreen
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.views.CommonScaffold
import com.evsara.golfapp.presentation.ui.feed.commons.navigation.FeedNavigator
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appTypography
import com.evsara.shared.presentation.ui.common.styles.dimens
import com.evsara.shared.presentation.ui.common.styles.spacing
import com.evsara.shared.presentation.ui.common.utils.enterTransition
import com.evsara.shared.presentation.ui.common.utils.exitTransition
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData
import com.evsara.shared.presentation.ui.feed.list.views.FeedListContentLayout
import com.evsara.shared.presentation.ui.feed.list.views.FeedListRoute
import analytics.AnalyticsEvent
import giveaways.GiveawayAnalyticsEvent
import analytics.GiveawayParams
import feed.FeedViewState
import feed.FeedEvent
import alerts.AlertState

@Preview
@Composable
private fun FeedPreview(
    @PreviewParameter(FeedViewStatePreviewProvider::class) state: FeedViewState,
) {
    // All event flags are false and all callbacks are no-ops, so the preview shows only the
    // supplied view state.
    ViewStateLayout(
        state,
        isRefreshEvent = false,
        isErrorEvent = false,
        isScrollEvent = false,
        onAcknowledgeEvent = {},
        onValidateAccount = {},
        onRefresh = {},
        onNewPostClick = {},
        onLoadNextPage = {},
        onFilterChange = {},
        onPostedByClick = {},
        onActionClick = {},
        onOptionsClick = {},
        onLikeClick = {},
        onPhotoClick = {},
        onShareClick = {},
        onCreatePostClick = {},
        onFeedItemClick = {},
        onAddBuddyClick = {},
        onViewAllGiveaways = {},
    )
}

@Composable
fun FeedScreen(
    navigator: FeedNavigator,
    commonNavigator: AppNavigator,
    model: FeedViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        // This runs only when the caller passes no model. It binds the view model to the current
        // lifecycle owner.
        hiltViewModel<FeedViewModel>().also { it.observeLifecycle(lifecycleOwner) }
    },
) {
    val state = model.viewState.collectAsState().value
    // A single current event drives the refresh, error and scroll flags and the add-buddy sheet.
    // Each is true only while that event is the current one.
    val event = model.events.collectAsState().value
    val alertState = model.state.collectAsState().value

    ViewStateLayout(
        state,
        isRefreshEvent = event is FeedEvent.RefreshEvent,
        isErrorEvent = event is FeedEvent.ErrorEvent,
        isScrollEvent = event is FeedEvent.ScrollEvent,
        onAcknowledgeEvent = { model.acknowledgeEvent() },
        onValidateAccount = {
            commonNavigator.toValidateAccount()
        },
        onRefresh = { model.refresh() },
        onNewPostClick = { model.onNewPostClick() },
        onLoadNextPage = { model.loadNextPage() },
        onFilterChange = { model.onFilterChange(it) },
        onPostedByClick = { model.onPostedByClick(it) },
        onActionClick = { model.onActionClick(it) },
        onOptionsClick = { model.onOptionsClick(it) },
        onLikeClick = { model.onLikeClick(it) },
        onPhotoClick = { navigator.navigateToPhotos(it.id) },
        onShareClick = { model.onShareClick(it) },
        onCreatePostClick = { navigator.toNewPost() },
        onFeedItemClick = {
            model.trackEvent(AnalyticsEvent.Feed.FeaturedItemTapped(id = it.id))
            navigator.navigateToFeedItem(it.id)
        },
        onAddBuddyClick = { model.onAddBuddyClick() },
        onViewAllGiveaways = {
            val accessPoint = GiveawayParams.AccessPoint.GiveawaySource.FEED

            model.trackEvent(
                GiveawayAnalyticsEvent.Giveaways.WidgetViewAllBtn(
                    accessPoint = accessPoint,
                    activeGiveaways = state.activeGiveaways ?: 0,
                ),
            )

            commonNavigator.navigateToSheet(accessPoint)
        },
    )
    // This receives the same view model instance as the layout above, so both act on one shared
    // state.
    FeedListRoute(
        model,
        { id -> navigator.toEditPost(id) },
        { id, isLocked -> navigator.toBuddyDetails(id, isLocked) },
        { id, type -> commonNavigator.navigateToScore(id, type) },
    )
    // The sheet stays up while this event is current. Dismissing it acknowledges the event, which
    // removes the sheet.
    if (event is FeedEvent.AddBuddyEvent) {
        AddBuddyScreen(onDismiss = { model.acknowledgeEvent() })
    }
    // The alert comes from a separate state flow, so it can appear alongside any feed event.
    if (alertState is AlertState.ErrorState) {
        warningAlert(
            message = alertState.message,
            onDismiss = { model.onErrorDismiss() },
        )
    }
}

@Composable
private fun ScreenTitleLayout() {
    AppText(
        stringResource(R.string.Feed_Title),
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.appColors.primary,
        style = MaterialTheme.appTypography.headlineLarge,
    )
}

@Composable
private fun ViewStateLayout(
    state: FeedViewState,
    isRefreshEvent: Boolean,
    isErrorEvent: Boolean,
    isScrollEvent: Boolean,
    onAcknowledgeEvent: () -> Unit,
    onValidateAccount: () -> Unit,
    onRefresh: () -> Unit,
    onNewPostClick: () -> Unit,
    onLoadNextPage: () -> Unit,
    onFilterChange: (Int) -> Unit,
    onPostedByClick: (FeedItemViewData) -> Unit,
    onActionClick: (FeedItemViewData) -> Unit,
    onOptionsClick: (FeedItemViewData) -> Unit,
    onLikeClick: (FeedItemViewData) -> Unit,
    onPhotoClick: (FeedItemViewData) -> Unit,
    onShareClick: (FeedItemViewData) -> Unit,
    onCreatePostClick: () -> Unit,
    onFeedItemClick: (FeedItemViewData) -> Unit,
    onAddBuddyClick: () -> Unit,
    onViewAllGiveaways: () -> Unit,
) {
    CommonScaffold {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            val listState = rememberLazyListState()
            var scrollToTop by remember { mutableStateOf(false) }

            // Scrolls the list back to the top on request or on a scroll event
            LaunchedEffect(scrollToTop, isScrollEvent) {
                if (scrollToTop || isScrollEvent) {
                    // This suspends until the animation ends. If a key changes mid-scroll, the
                    // coroutine is cancelled and the reset and acknowledgement below are skipped.
                    listState.animateScrollToItem(0)
                    // Writing this key relaunches the effect after the scroll finishes. Both keys
                    // are then false (once the event is acknowledged), so the relaunch does
                    // nothing. No suspension point lies between the reset and the acknowledgement.
                    scrollToTop = false
                    if (isScrollEvent) {
                        // Only a scroll event is acknowledged here. A scroll started by a button
                        // must not clear whatever event is current, such as the add-buddy sheet.
                        onAcknowledgeEvent()
                    }
                }
            }

            val selectedFilter = remember(state.filters, state.selectedFilterIndex) {
                // Indexing requires a non-empty filters list and a selectedFilterIndex within its
                // range, or it throws. The lookup reruns only when either key changes.
                state.filters[state.selectedFilterIndex]
            }

            FeedListContentLayout(
                items = state.items,
                listState = listState,
                header = {
                    FeedHeaderLayout(state, selectedFilter, onValidateAccount, onFilterChange, onViewAllGiveaways)
                },
                emptyContent = { _ ->
                    EmptyFeedLayout(state, selectedFilter, onAddBuddyClick)
                },
                contentPadding = PaddingValues(
                    start = MaterialTheme.spacing.medium,
                    top = MaterialTheme.spacing.small,
                    end = MaterialTheme.spacing.medium,
                    bottom = MaterialTheme.dimens.fabSize + MaterialTheme.spacing.small,
                ),
                isRefreshing = isRefreshEvent,
                isError = isErrorEvent,
                onRefresh = onRefresh,
                onLoadNextPage = onLoadNextPage,
                onPostedByClick = onPostedByClick,
                onActionClick = onActionClick,
                onOptionsClick = onOptionsClick,
                onLikeClick = onLikeClick,
                onPhotoClick = onPhotoClick,
                onShareClick = onShareClick,
                onFeedItemClick = onFeedItemClick,
            )
            Box(modifier = Modifier.fillMaxSize()) {
                AnimatedVisibility(state.hasNewPosts) {
                    NewPostsButton(
                        onClick = {
                            onNewPostClick()
                            scrollToTop = true
                        },
                    )
                }
            }
            FloatingActionButton(
                onClick = onCreatePostClick,
                modifier = Modifier
                    .padding(end = MaterialTheme.spacing.medium, bottom = MaterialTheme.spacing.large)
                    .size(MaterialTheme.dimens.fabSize)
                    .align(Alignment.BottomEnd),
                shape = CircleShape,
                containerColor = MaterialTheme.appColors.primary,
                contentColor = MaterialTheme.appColors.onPrimary,
            ) {
                Icon(Icons.Default.Add, contentDescription = null)
            }

            var showScrollToTop by remember { mutableStateOf(false) }
            // The Unit key keeps one collector for the life of this composition. snapshotFlow
            // emits only when the first visible index changes.
            LaunchedEffect(Unit) {
                snapshotFlow { listState.firstVisibleItemIndex }
                    .collect { showScrollToTop = it > 0 }
            }
            AnimatedVisibility(
                visible = showScrollToTop && (!listState.isScrollInProgress || !listState.canScrollForward),
                modifier = Modifier.align(Alignment.TopCenter),
                enter = fadeIn() + enterTransition(),
                exit = fadeOut() + exitTransition(),
            ) {
                ScrollToTopButton(onClick = { scrollToTop = true })
            }
        }
    }
}
