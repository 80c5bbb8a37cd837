/*
 * Asks for one feed item by its id, sent as FeedItemId.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json

data class GetFeedItemRequestDto(
    @Json(name = "FeedItemId")
    val id: Int,
)
