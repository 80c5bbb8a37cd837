package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json

/**
 * The answer to adding a post: the new item.
 */
data class AddFeedItemDto(
    @Json(name = "FeedItem")
    val feedItem: FeedItemDto?,
)
