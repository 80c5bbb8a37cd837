/*
 * Deletes one feed post, sending its id under the key FeedItemId.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json

data class DeleteFeedItemRequestDto(
    @Json(name = "FeedItemId")
    val id: Int,
)
