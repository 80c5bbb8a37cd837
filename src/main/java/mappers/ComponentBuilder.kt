package mappers

import feedmodel.FeedItem

/**
 * What FeedItemViewDataMapper needs to build one post's view data.
 *
 * @property fullText false shortens long texts for list previews
 * @property shouldAllowViewingComments false leaves the comments out unless overrideShouldShowComments
 */
data class ComponentBuilder(
    val feedItem: FeedItem,
    val fullText: Boolean,
    val currentUserGuid: String,
    val currentUserEmail: String,
    val shouldHidePostedByHeader: Boolean,
    val shouldAllowViewingComments: Boolean,
    val overrideShouldShowComments: Boolean,
)
