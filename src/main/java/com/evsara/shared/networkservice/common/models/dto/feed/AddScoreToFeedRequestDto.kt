package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json

/**
 * Posts a finished round (by its id) to the feed at the given time.
 */
data class AddScoreToFeedRequestDto(
    @Json(name = "RoundId")
    val id: Int,
    @Json(name = "EventDateTime")
    val date: String,
)
