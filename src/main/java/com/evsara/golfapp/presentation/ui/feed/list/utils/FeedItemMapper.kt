package com.evsara.golfapp.presentation.ui.feed.list.utils

import access.AccessType
import app.analytics.events.EventProperty
import feedmodel.FeedItem

/**
 * Maps feed items to their analytics properties.
 */
object FeedItemMapper {
    /**
     * A post under a badge is attributed to the badge's kind, any other post to a user.
     */
    fun toPostedBy(feedItem: FeedItem): EventProperty.FeedProperties.PostedBy =
        when (feedItem.header.postedBy.badge?.type) {
            AccessType.FACILITY -> EventProperty.FeedProperties.PostedBy.FACILITY
            AccessType.AGGREGATOR -> EventProperty.FeedProperties.PostedBy.AGGREGATOR
            AccessType.GENERIC_FEED -> EventProperty.FeedProperties.PostedBy.GENERIC_FEED
            null -> EventProperty.FeedProperties.PostedBy.USER
        }
}
