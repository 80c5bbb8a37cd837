package com.evsara.shared.presentation.ui.feed.single.models

/**
 * Events of the single-post screen; Acknowledged is the idle value.
 */
sealed class FeedEvent {
    data object Acknowledged : FeedEvent()

    /** Open the comments of the post with this id. */
    data class OpenPhoto(val id: Int) : FeedEvent()

    /** The viewer may not see the comments; show the author instead. */
    data object OpenAuthorProfile : FeedEvent()

    /** The post was deleted. */
    data object NavigateBack : FeedEvent()
}
