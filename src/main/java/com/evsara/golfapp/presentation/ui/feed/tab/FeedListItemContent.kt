/*
 * Picks the empty-feed layout for a ProfileFeedEmpty item: a buddy-discovery prompt wired to
 * onRetry, or the shared default empty layout.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.evsara.shared.presentation.ui.buddies.list.buddies.views.NoBuddiesLayout
import com.evsara.shared.presentation.ui.feed.list.views.FeedListDefaultEmptyContentLayout
import feedstate.FeedViewState
import feedmodel.FeedListViewState
import feedmodel.FeedViewModel

class FeedListItemContent(
    val state: FeedViewState,
    val viewModel: FeedViewModel,
    val onRetry: () -> Unit
) {

    @Composable
    fun ColumnScope.render(
        item: FeedListViewState.ProfileFeedEmpty
    ) {
        // Both conditions must hold, no buddies and the BUDDIES category; every other combination
        // falls back to the default layout.
        if (!state.hasBuddies && viewModel.category.equals(FeedViewModel.Category.BUDDIES)) {
            NoBuddiesLayout(discoverBuddies = onRetry)
        } else {
            FeedListDefaultEmptyContentLayout(item)
        }
    }
}
