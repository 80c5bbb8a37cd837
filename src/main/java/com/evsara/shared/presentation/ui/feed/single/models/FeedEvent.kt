package com.evsara.shared.presentation.ui.feed.single.models

import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData

/**
 * Events of the single-post screen; Acknowledged is the idle value.
 */
sealed class FeedEvent {
    data object Acknowledged : FeedEvent()

    /** Open the comments of the post with this id. */
    data class OpenPhoto(val id: Int) : FeedEvent()

    /** The viewer may not see the comments; show the author of the post (null before it loads) instead. */
    data class OpenAuthorProfile(val item: FeedItemViewData?) : FeedEvent()

    /** The post was deleted. */
    data object NavigateBack : FeedEvent()
}
