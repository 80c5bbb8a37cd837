/*
 * The answer for one feed item, with a buddy status code beside it.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json

data class FeedItemResponseDto(
    @Json(name = "FeedItem")
    val item: FeedItemDto?,
    @Json(name = "BuddyStatus")
    val buddyStatusCode: Int?,
)
