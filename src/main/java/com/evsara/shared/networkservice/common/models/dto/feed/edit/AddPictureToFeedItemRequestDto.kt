package com.evsara.shared.networkservice.common.models.dto.feed.edit

import com.squareup.moshi.Json

/**
 * picture is the encoded image; order its 1-based place in the post.
 */
data class AddPictureToFeedItemRequestDto(
    @Json(name = "FeedItemId")
    val feedItemId: Int,
    @Json(name = "Picture")
    val picture: String,
    @Json(name = "Order")
    val order: Int,
    @Json(name = "EventDateTime")
    val date: String,
)
