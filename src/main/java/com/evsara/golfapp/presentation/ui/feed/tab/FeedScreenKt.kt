/*
 * Shows the feed tab: FeedScreen reads the view state, the current event and the alert state from
 * FeedViewModel's three state flows and turns them into flags and callbacks for ViewStateLayout.
 * ViewStateLayout never touches the ViewModel, so the preview can render it from sample states
 * alone. It draws the post list with its header, the empty layout, the new-posts button, the
 * scroll-to-top button and the button for a new post. Where the screen reacts to an event it calls
 * back into the model: a scroll event is acknowledged only after the list reaches the top, and the
 * add-buddy sheet calls acknowledgeEvent when dismissed.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import com.evsara.golfapp.presentation.ui.commons.views.account.AccountReminderCard
import com.evsara.shared.presentation.ui.buddies.list.buddies.views.NoBuddiesLayout
import com.evsara.shared.presentation.ui.common.styles.buttonText
import com.evsara.shared.presentation.ui.feed.list.models.FeedFilter
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState
import com.evsara.shared.presentation.ui.feed.list.views.FeedFiltersLayout
import com.evsara.shared.presentation.ui.feed.list.views.FeedListDefaultEmptyContentLayout
import com.evsara.shared.presentation.ui.giveaway.common.views.GiveawayCounter
import com.evsara.golfapp.presentation.ui.feed.commons.navigation.FeedNavigator
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.appTypography
import com.evsara.shared.presentation.ui.common.styles.dimens
import com.evsara.shared.presentation.ui.common.styles.spacing
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData
import com.evsara.shared.presentation.ui.feed.list.views.FeedListContentLayout
import com.evsara.shared.presentation.ui.feed.list.views.FeedItemListEffects
import app.analytics.events.AnalyticsEvent
import app.analytics.events.AnalyticsEvent as GiveawayAnalyticsEvent
import analytics.EventParam.GiveawayParams
import alert.AlertState

/**
 * Renders each state from FeedViewStatePreviewProvider with every event flag false and no-op
 * callbacks, so it needs no ViewModel or navigators.
 */
@Preview
@Composable
private fun FeedPreview(
    @PreviewParameter(FeedViewStatePreviewProvider::class) state: FeedViewState,
) {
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
        // Only evaluated when the caller passes no model; the ViewModel comes from Hilt and is
        // then handed the lifecycle owner in scope through observeLifecycle.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<FeedViewModel>().also { it.observeLifecycle(lifecycleOwner) }
    },
) {
    // collectAsState without an initial value works only on StateFlow, so each of these three
    // reads has a current value, and any change to it recomposes the screen.
    val state = model.viewState.collectAsState().value
    // At most one event is held at a time; the checks below turn its type into the Boolean flags
    // ViewStateLayout takes, and an event of another type leaves all three false.
    val event = model.events.collectAsState().value
    // Alerts come from a separate flow from events, so an alert dialog and an event such as
    // AddBuddy can show at the same time.
    val alertState = model.state.collectAsState().value

    // Tapping the new-posts button calls model.onRefresh() and also asks the list to scroll to the
    // top, while pull to refresh calls model.refresh().
    ViewStateLayout(
        state,
        isRefreshEvent = event is FeedEvent.Refresh,
        isErrorEvent = event is FeedEvent.ErrorEvent,
        isScrollEvent = event is FeedEvent.ScrollEvent,
        onAcknowledgeEvent = { model.acknowledgeEvent() },
        onValidateAccount = {
            commonNavigator.toValidateAccount()
        },
        onRefresh = { model.refresh() },
        onNewPostClick = { model.onRefresh() },
        onLoadNextPage = { model.loadNextPage() },
        onFilterChange = { model.onFilterChange(it) },
        onPostedByClick = { model.onPostedByClick(it) },
        onActionClick = { model.onActionClick(it) },
        onOptionsClick = { model.onOptionsClick(it) },
        onLikeClick = { model.onLikeClick(it) },
        onPhotoClick = { navigator.navigateToComments(it.id) },
        onShareClick = { model.onShareClick(it) },
        onCreatePostClick = { navigator.toNewPost() },
        onFeedItemClick = {
            model.trackEvent(AnalyticsEvent.Feed.FeaturedItemTapped(feedItemId = it.id))
            navigator.navigateToFeedItem(it.id)
        },
        onAddBuddyClick = { model.onAddBuddyClick() },
        onViewAllGiveaways = {
            val accessPoint = GiveawayParams.GiveawaySource.FEED

            model.trackEvent(
                GiveawayAnalyticsEvent.Giveaways.WidgetViewAllBtn(
                    accessPoint = accessPoint,
                    count = state.activeGiveaways ?: 0,
                ),
            )

            commonNavigator.navigateToSheet(accessPoint)
        },
    )
    // Handles item-level effects from the model, given three routes in order: editing a post by
    // id, buddy details by id and lock flag, and a score by id and type.
    FeedItemListEffects(
        model,
        { id -> navigator.toEditPost(id) },
        { id, isLocked -> navigator.toBuddyDetails(id, isLocked) },
        { id, type -> commonNavigator.navigateToScore(id, type) },
    )
    // Stays composed for as long as the AddBuddy event is current; dismissing it calls
    // acknowledgeEvent.
    if (event is FeedEvent.AddBuddy) {
        AddBuddyScreen(onDismiss = { model.acknowledgeEvent() })
    }
    // Dismissing the alert calls acknowledgeGeneralEvent, not acknowledgeEvent, matching the
    // separate alert flow.
    if (alertState is AlertState.AlertDialogState) {
        warningAlert(
            alert = alertState.alert,
            onDismiss = { model.acknowledgeGeneralEvent() },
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

/**
 * Takes plain values and lambdas only, so FeedScreen and the preview share it.
 */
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
            // The list state is hoisted here so that both scroll effects below and
            // FeedListContentLayout work on the same list position.
            val listState = rememberLazyListState()
            // Set true by the new-posts button and the scroll-to-top button, and reset by the
            // effect below once the scroll ends.
            var scrollToTop by remember { mutableStateOf(false) }

            // Scrolls the list back to the top on request or on a scroll event
            LaunchedEffect(scrollToTop, isScrollEvent) {
                // Resetting scrollToTop to false changes a key and restarts this effect, but that
                // run finds both flags false and does nothing. A button-driven scroll never calls
                // onAcknowledgeEvent, since only a scroll event is pending in the model.
                if (scrollToTop || isScrollEvent) {
                    listState.animateScrollToItem(0)
                    scrollToTop = false
                    if (isScrollEvent) {
                        onAcknowledgeEvent()
                    }
                }
            }

            // Passed to both the header and the empty layout so they agree on which filter is
            // active.
            val selectedFilter = remember(state.filters, state.selectedFilterIndex) {
                // Null while the filters list is empty or selectedFilterIndex is outside its
                // range. The lookup reruns only when either key changes.
                state.filters.getOrNull(state.selectedFilterIndex)
            }

            // The bottom padding adds up the floating button size, a small gap and the bottom bar
            // height, so the last post can scroll clear of both.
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
                    bottom = MaterialTheme.dimens.fabSize + MaterialTheme.spacing.small + MaterialTheme.appDimens.bottomBarHeight,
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
            // Composed after the list, so the new-posts button draws over the posts.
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
            // Declared after the list and the new-posts layer, so it draws on top of them at the
            // bottom-end corner.
            FloatingActionButton(
                onClick = onCreatePostClick,
                modifier = Modifier
                    // Above the main screen's bottom bar, which the tab's content runs under
                    .padding(end = MaterialTheme.spacing.medium, bottom = MaterialTheme.spacing.large + MaterialTheme.appDimens.bottomBarHeight)
                    .size(MaterialTheme.dimens.fabSize)
                    .align(Alignment.BottomEnd),
                shape = CircleShape,
                containerColor = MaterialTheme.appColors.primary,
                contentColor = MaterialTheme.appColors.onPrimary,
            ) {
                Icon(Icons.Default.Add, contentDescription = null)
            }

            // True once the first visible item index passes 0, for example after scrolling to the
            // third post (index 2).
            var showScrollToTop by remember { mutableStateOf(false) }
            // Keyed on Unit, so the collector starts once and runs for as long as this layout
            // stays composed, following every change of the first visible index.
            LaunchedEffect(Unit) {
                snapshotFlow { listState.firstVisibleItemIndex }
                    .collect { showScrollToTop = it > 0 }
            }
            // Hidden while the user scrolls mid-list and shown once scrolling stops; at the end of
            // the list it shows even during a scroll, because canScrollForward is false there.
            AnimatedVisibility(
                visible = showScrollToTop && (!listState.isScrollInProgress || !listState.canScrollForward),
                modifier = Modifier.align(Alignment.TopCenter),
                enter = fadeIn() + enterTransition(),
                exit = fadeOut() + exitTransition(),
            ) {
                // Only sets the flag; the LaunchedEffect above does the animated scroll.
                ScrollToTopButton(onClick = { scrollToTop = true })
            }
        }
    }
}

/**
 * What scrolls above the posts: the title, the account reminder while the account needs
 * validation, the filter pills and, on the giveaways filter while yards are on, the counter of
 * active giveaways (a tap shows them all).
 */
@Composable
private fun FeedHeaderLayout(
    state: FeedViewState,
    selectedFilter: FeedFilter?,
    onValidateAccount: () -> Unit,
    onFilterChange: (Int) -> Unit,
    onViewAllGiveaways: () -> Unit,
) {
    // Every child below is spaced by the shared medium spacing, so hidden sections leave no gap.
    Column(verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium)) {
        ScreenTitleLayout()
        if (state.showAccountReminder) {
            AccountReminderCard(onClick = onValidateAccount)
        }
        // With an empty filter list no pills are drawn, and selectedFilter is null, which also
        // hides the giveaway counter.
        if (state.filters.isNotEmpty()) {
            FeedFiltersLayout(
                modifier = Modifier.fillMaxWidth(),
                filters = state.filters,
                selectedIndex = state.selectedFilterIndex,
                onFilterChange = onFilterChange,
            )
        }
        // Copied to a local value so the null check below can smart-cast it to a non-null count.
        val activeGiveaways = state.activeGiveaways
        // Both conditions are needed: with the giveaways filter selected but a null count, no
        // counter is shown.
        if (selectedFilter?.type == FeedFilter.Type.GIVEAWAYS && activeGiveaways != null) {
            GiveawayCounter(
                activeGiveaways,
                MaterialTheme.appColors.primary,
                MaterialTheme.appColors.onPrimary,
                MaterialTheme.sharedTypography.buttonText,
                onViewAllGiveaways,
            )
        }
    }
}

/**
 * The list is empty: on the buddies filter without buddies, the prompt to add one; otherwise the
 * list's default empty text.
 */
@Composable
private fun EmptyFeedLayout(
    state: FeedViewState,
    selectedFilter: FeedFilter?,
    onAddBuddyClick: () -> Unit,
) {
    // A null selectedFilter never matches BUDDIES, so it falls through to the default empty text.
    if (!state.hasBuddies && selectedFilter?.type == FeedFilter.Type.BUDDIES) {
        NoBuddiesLayout(onAddBuddyClick = onAddBuddyClick)
    } else {
        // Uses the items state when it is already ProfileFeedEmpty; any other items state is
        // replaced by a default-constructed ProfileFeedEmpty.
        FeedListDefaultEmptyContentLayout(
            state.items as? FeedListViewState.ProfileFeedEmpty ?: FeedListViewState.ProfileFeedEmpty(),
        )
    }
}
