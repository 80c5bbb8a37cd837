/*
 * Draws the giveaways screen purely from MyGiveawaysViewState and an outside isLoading flag,
 * passing tab, reload and card taps to the caller unchanged. The tabs stay visible in every
 * content state, while the area below switches between nothing, an empty message and a two-column
 * grid. The grid reuses the giveaway list's item renderer by wrapping the items in a
 * GiveawayListPage whose search and sort fields are left blank.
 */
package com.evsara.shared.presentation.ui.profile.giveaways

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.tabs.FilterTab
import com.evsara.shared.presentation.ui.common.views.tabs.TabsLayout
import com.evsara.shared.presentation.ui.giveaway.list.giveawayItemsContent
import giveawaylist.GiveawayListPage
import giveaways.MyGiveawaysViewState

/**
 * The customer's giveaways: the Live/Ended tabs and the cards of the selected tab. An empty tab
 * offers reloading.
 */
@Composable
fun MyGiveawaysContent(
    viewState: MyGiveawaysViewState,
    isLoading: Boolean,
    onRefresh: () -> Unit,
    onTabChange: (FilterTab) -> Unit,
    onItemClick: (Int) -> Unit,
) {
    ScrollableToolbarScreen(title = stringResource(R.string.MyGiveaways_Title)) { contentPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // selectedIndex is the tab's position in the list, not its id, which matches the
            // position the view model stores.
            TabsLayout(
                modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
                tabs = viewState.tabs,
                selectedIndex = viewState.selectedTabPosition,
                onTabChange = onTabChange,
            )
            when (val content = viewState.state) {
                // Loading draws nothing here; the spinner further down stands in for it.
                MyGiveawaysViewState.ContentState.Loading -> Unit
                // The empty message is itself the reload control: tapping it calls onRefresh
                // without a ripple.
                MyGiveawaysViewState.ContentState.Empty -> Text(
                    text = stringResource(R.string.GiveawayList_Empty),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.sharedSpacing.medium)
                        .noRippleClickable(onClick = onRefresh),
                    style = MaterialTheme.sharedTypography.bodyMedium,
                    color = MaterialTheme.appColors.textSecondary,
                )
                is MyGiveawaysViewState.ContentState.Data -> LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize().padding(horizontal = MaterialTheme.sharedSpacing.medium),
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
                ) {
                    // giveawayItemsContent takes a whole list page, so one is built here in which
                    // only the tabs, the selected position and the grouped items carry real
                    // values. Search and sort text are empty and isSearching is false.
                    // isLoadingMore is false because this screen has no paging.
                    giveawayItemsContent(
                        viewState = GiveawayListPage(
                            openTabs = viewState.tabs,
                            selectedTabPosition = viewState.selectedTabPosition,
                            searchQuery = "",
                            isSearching = false,
                            sortOptionLabel = "",
                            sortGroup = GiveawayListPage.GiveawaySortGroup.GroupedItems(content.items),
                        ),
                        isLoadingMore = false,
                        onItemClick = onItemClick,
                    )
                }
            }
            // The spinner shows when either the caller's isLoading or a Loading content state is
            // set, and only one is drawn when both are.
            if (isLoading || viewState.state == MyGiveawaysViewState.ContentState.Loading) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    LoadingIndicator()
                }
            }
        }
    }
}
