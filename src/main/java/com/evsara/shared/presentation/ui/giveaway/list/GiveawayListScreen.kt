/*
 * Renders the giveaway list page from a GiveawayListPage state: a tab row, a search bar with a
 * sort button, and a body that is a giveaway grid, an empty-state message or a placeholder grid,
 * chosen by the state's sort group. All data comes in as parameters and every user action leaves
 * through a callback. The screen keeps only UI state of its own: one lazy grid state per tab and
 * one pull-to-refresh state. The selected tab chooses which grid state backs both the shown grid
 * and the PaginationHandler that calls loadMoreItems.
 */
package com.evsara.shared.presentation.ui.giveaway.list

import giveawaylist.GiveawayListPage
import giveawaylist.GiveawayStatus
import giveawaylist.GiveawayListPage.GiveawaySortGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.tabs.FilterTab
import com.evsara.shared.presentation.ui.common.views.tabs.TabsColors
import com.evsara.shared.presentation.ui.common.views.tabs.TabsLayout
import com.evsara.shared.presentation.ui.common.views.utils.PaginationHandler
import com.evsara.shared.presentation.ui.giveaway.common.views.GiveawayGrid
import com.evsara.shared.presentation.ui.giveaway.list.views.GiveawayListSearchBar

/**
 * Renders the screen once for each state that GiveawayListSource supplies, with both the refresh
 * and load-more indicators turned off.
 */
@Preview
@Composable
private fun GiveawayListPreview(
    @PreviewParameter(GiveawayListSource::class) viewState: GiveawayListPage
) {
    // Callbacks are no-ops: this is a static design preview.
    GiveawayListScreen(
        viewState = viewState,
        isRefreshing = false,
        isLoadingMore = false,
        onRefreshRequest = { },
        loadMoreItems = { },
        onTabChange = { },
        onSearchStateChange = { },
        onSearchQueryChange = { },
        onFilterClick = { },
        onItemClick = { },
    )
}

/**
 * Holds no state of its own beyond scroll and refresh state, so the caller must pass new values
 * for isRefreshing, isLoadingMore and viewState after each callback.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GiveawayListScreen(
    viewState: GiveawayListPage,
    isRefreshing: Boolean,
    isLoadingMore: Boolean,
    onRefreshRequest: () -> Unit,
    loadMoreItems: () -> Unit,
    onTabChange: (FilterTab) -> Unit,
    onSearchStateChange: (Boolean) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onFilterClick: () -> Unit,
    onItemClick: (Int) -> Unit
) {
    // Both states are remembered on every composition, in the same order, so switching tabs never
    // drops the hidden tab's state.
    val activeGridState = rememberLazyGridState()
    val pastGridState = rememberLazyGridState()

    // Each tab (active/past) keeps its own grid state so that scroll
    // positions are remembered independently.
    val gridState = when (viewState.openTabs[viewState.selectedTabPosition].id) {
        // Only a tab whose id equals the ACTIVE ordinal gets activeGridState, and every other id
        // falls to pastGridState. selectedTabPosition must be a valid index into openTabs, or the
        // lookup above throws.
        GiveawayStatus.ACTIVE.ordinal -> activeGridState
        else -> pastGridState
    }

    // The handler gets the selected tab's state, so it watches only the grid on screen. In the
    // EmptyMessage and NoSort branches this state is attached to no visible grid.
    PaginationHandler(
        lazyGridState = gridState,
        loadMoreItems = loadMoreItems
    )
    // The same state object drives both the pullRefresh gesture below and the PullRefreshIndicator
    // at the end, so the two stay in step with isRefreshing.
    val pullToRefreshState = rememberPullRefreshState(isRefreshing, onRefreshRequest)
    ScrollableToolbarScreen(
        title = stringResource(R.string.GiveawayList_Title)
    ) { innerPadding ->
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // pullRefresh sits on the whole column, so a drag over the tabs, the search bar or the
            // body can start a refresh. It is disabled while the sort group is NoSort, when only
            // placeholders are shown.
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .pullRefresh(
                        state = pullToRefreshState,
                        enabled = viewState.sortGroup !is GiveawaySortGroup.NoSort
                    )
            ) {
                TabsLayout(
                    modifier = Modifier.padding(
                        horizontal = MaterialTheme.sharedSpacing.horizontalPadding
                    ),
                    tabs = viewState.openTabs,
                    selectedIndex = viewState.selectedTabPosition,
                    colors = TabsColors.defaults(),
                    onTabChange = onTabChange
                )
                Spacer(Modifier.height(MaterialTheme.sharedSpacing.horizontalPadding))
                GiveawayListSearchBar(
                    isSearching = viewState.isSearching,
                    searchQuery = viewState.searchQuery,
                    selectedFilter = viewState.sortOptionLabel,
                    onSearchStateChange = onSearchStateChange,
                    onFilterClick = onFilterClick,
                    updateSearch = onSearchQueryChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = MaterialTheme.sharedSpacing.horizontalPadding
                        ),
                    backgroundColor = MaterialTheme.appColors.surface
                )
                Spacer(Modifier.height(MaterialTheme.sharedSpacing.horizontalPadding))
                // Binding sortGroup here smart-casts each branch, which gives the EmptyMessage
                // branch access to title and subtitle.
                when (val sortGroup = viewState.sortGroup) {
                    is GiveawaySortGroup.GroupedItems -> {
                        // Passes the per-tab gridState, which keeps the tab's scroll position and
                        // lets the PaginationHandler see when the user nears the end.
                        GiveawayGrid(gridState = gridState) {
                            giveawayItemsContent(
                                viewState = viewState,
                                isLoadingMore = isLoadingMore,
                                onItemClick = onItemClick
                            )
                        }
                    }

                    is GiveawaySortGroup.EmptyMessage -> {
                        // verticalScroll makes the empty state a scrollable child, so pullRefresh
                        // still receives drag events when there are no items.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Together with the weight-4 spacer below, this splits any leftover
                            // height 2:4. For example, 600 px of free space leaves 200 px above
                            // the text and 400 px below, which places the message in the upper
                            // third.
                            Spacer(Modifier.weight(2f))
                            Text(
                                text = sortGroup.title,
                                color = MaterialTheme.appColors.onSurface,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.sharedTypography.body
                            )
                            // The subtitle is optional, and its small spacer is added only when a
                            // subtitle exists, so a title alone leaves no extra gap.
                            sortGroup.subtitle?.let {
                                Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
                                Text(
                                    text = it,
                                    color = MaterialTheme.appColors.onSurfaceVariant,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.sharedTypography.caption
                                )
                            }

                            Spacer(Modifier.weight(4f))
                        }
                    }

                    is GiveawaySortGroup.NoSort -> {
                        // Placeholder grid while there is no content yet
                        GiveawayGrid {
                            // No gridState is passed here, so the placeholder grid is never tied
                            // to pagination or to either tab's saved scroll position.
                            giveawayPlaceholderContent()
                        }
                    }
                }
            }

            // Declared after the Column inside the Box, so it draws above the content. TopCenter
            // overrides the Box's Center alignment, and innerPadding keeps the indicator below the
            // toolbar area.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullToRefreshState,
                modifier = Modifier
                    .padding(innerPadding)
                    .align(Alignment.TopCenter)
            )
        }
    }
}
