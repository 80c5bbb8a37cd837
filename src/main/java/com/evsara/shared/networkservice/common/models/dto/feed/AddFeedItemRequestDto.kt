/*
 * Adds a post to the feed with its text, optional access type and job id.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json

data class AddFeedItemRequestDto(
    @Json(name = "Content")
    val content: String,
    @Json(name = "AccessType")
    val accessType: Int?,
    @Json(name = "JobId")
    val jobId: Int?,
)
