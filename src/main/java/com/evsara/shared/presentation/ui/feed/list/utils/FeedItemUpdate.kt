/*
 * Groups a feed item id with a comment and an integer increment.
 */
package com.evsara.shared.presentation.ui.feed.list.utils

import feedmodel.FeedComment

data class FeedItemUpdate(
    val feedItemId: Int,
    val lastComment: FeedComment,
    val commentIncrement: Int
)
