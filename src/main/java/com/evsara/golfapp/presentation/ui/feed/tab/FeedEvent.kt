package com.evsara.golfapp.presentation.ui.feed.tab

/**
 * Events of the feed tab; Initial is the idle value.
 */
sealed class FeedEvent {
    data object Initial : FeedEvent()

    data object Refresh : FeedEvent()

    data object LoadNextPage : FeedEvent()

    data object AddBuddy : FeedEvent()
}
