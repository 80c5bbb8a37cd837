/*
 * Removes pictures from a post, naming each picture by its URL rather than its position.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.edit

import com.squareup.moshi.Json

data class RemovePictureFromFeedItemRequestDto(
    @Json(name = "FeedItemId")
    val feedItemId: Int,
    @Json(name = "PictureUrls")
    val urls: List<String>,
)
