package com.evsara.shared.presentation.ui.feed.list.models

/**
 * The list part of a feed screen. ProfileFeedError is also the state shown (as placeholders)
 * while a list is being (re)loaded.
 */
sealed class FeedListViewState {
    data class ProfileFeedLoaded(
        val items: List<FeedItemViewData>,
        val pinnedItems: List<FeedItemViewData> = emptyList(),
        val backgroundColor: Long? = null,
    ) : FeedListViewState()

    data class ProfileFeedEmpty(val message: String? = null) : FeedListViewState()

    data object ProfileFeedError : FeedListViewState()
}
