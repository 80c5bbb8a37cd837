package com.evsara.golfapp.presentation.ui.feed.tab

/**
 * Events of the feed tab; Initial is the idle value.
 */
sealed class FeedEvent {
    data object Initial : FeedEvent()

    data object Refresh : FeedEvent()

    data object LoadNextPage : FeedEvent()

    data object AddBuddy : FeedEvent()

    /** The list failed to load; it shows an error until the next refresh. */
    data object ErrorEvent : FeedEvent()

    /** The list scrolls back to its first post (e.g. after a new post was published). */
    data object ScrollEvent : FeedEvent()
}
