/*
 * The answer to adding or updating a post: the resulting feed item, which may be null.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.edit

import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemDto
import com.squareup.moshi.Json

data class AddUpdateFeedItemDto(
    @Json(name = "FeedItem")
    val feedItem: FeedItemDto?,
)
