/*
 * The feed items of a profile; a missing list arrives as null.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json

data class ProfileFeedItemsDto(
    @Json(name = "FeedItems")
    val items: List<FeedItemDto>?,
)
