/*
 * Supplies two feed-tab states to Compose previews; both carry the same filter list and differ
 * only in the list part they show.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.evsara.shared.presentation.ui.feed.list.models.FeedFilter
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState

/**
 * The feed tab while loading and with an empty list, for previews.
 */
class FeedViewStatePreviewProvider : PreviewParameterProvider<FeedViewState> {
    /**
     * One filter per FeedFilter.Type entry, in declaration order.
     */
    private val filters = FeedFilter.Type.entries.map { FeedFilter(type = it) }

    override val values: Sequence<FeedViewState> = sequenceOf(
        FeedViewState(filters = filters),
        FeedViewState(filters = filters, listViewState = FeedListViewState.ProfileFeedEmpty()),
    )
}
