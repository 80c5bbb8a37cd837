package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.Json

data class GetFeedItemFeedbackRequestDto(
    @Json(name = "FeedItemId")
    val id: Int,
)
