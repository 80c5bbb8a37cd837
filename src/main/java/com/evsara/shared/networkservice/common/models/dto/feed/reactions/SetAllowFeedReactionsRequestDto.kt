package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.Json

data class SetAllowFeedReactionsRequestDto(
    @Json(name = "FeedItemId")
    val feedItemId: Int,
    @Json(name = "Permission")
    val permission: Int,
)
