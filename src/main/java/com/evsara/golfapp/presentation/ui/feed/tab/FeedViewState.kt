package com.evsara.golfapp.presentation.ui.feed.tab

import com.evsara.shared.presentation.ui.feed.list.models.FeedFilter
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState

/**
 * State of the feed tab. The list starts as ProfileFeedError, which shows loading placeholders.
 */
data class FeedViewState(
    val filters: List<FeedFilter>,
    val selectedFilterIndex: Int = 0,
    val listViewState: FeedListViewState = FeedListViewState.ProfileFeedError,
    val hasBuddies: Boolean = true,
    val giveawayCount: Int? = null,
    val newPostsAvailable: Boolean = false,
    val showAccountReminder: Boolean = false,
) {
    /** The list part, as the screen reads it. */
    val items: FeedListViewState get() = listViewState

    /** Newer posts than the shown ones exist: the screen offers to load them. */
    val hasNewPosts: Boolean get() = newPostsAvailable

    /** The active giveaways shown on the giveaways filter; null while yards are off. */
    val activeGiveaways: Int? get() = giveawayCount
}
