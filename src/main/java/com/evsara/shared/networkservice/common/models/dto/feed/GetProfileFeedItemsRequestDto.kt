package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json

/**
 * Only one of userId and tag is set.
 */
data class GetProfileFeedItemsRequestDto(
    @Json(name = "UserId")
    val userId: Int?,
    @Json(name = "Tag")
    val tag: String?,
    @Json(name = "ProfileType")
    val viewerId: Int,
    @Json(name = "UpdatedSince")
    val updatedSince: String?,
    @Json(name = "Count")
    val count: Int,
)
