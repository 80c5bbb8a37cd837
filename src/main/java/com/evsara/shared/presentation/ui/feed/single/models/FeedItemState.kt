package com.evsara.shared.presentation.ui.feed.single.models

import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData

/**
 * The post of the single-post screen: Idle until it is loaded.
 */
sealed class FeedItemState {
    data object Idle : FeedItemState()

    data class Loaded(val item: FeedItemViewData) : FeedItemState()
}
