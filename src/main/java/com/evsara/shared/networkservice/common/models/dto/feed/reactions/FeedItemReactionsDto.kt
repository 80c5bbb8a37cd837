package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.Json

data class FeedItemReactionsDto(
    @Json(name = "Count")
    val count: Int?,
)
