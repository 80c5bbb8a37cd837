/*
 * The feed's items, with the pinned items in a separate list; both may be null.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json

data class FeedItemsDto(
    @Json(name = "FeedItems")
    val items: List<FeedItemDto>?,
    @Json(name = "PinnedFeedItems")
    val pinnedItems: List<FeedItemDto>?,
)
