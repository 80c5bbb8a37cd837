package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.Json

data class FeedItemCommentsDto(
    @Json(name = "Comments")
    val comments: List<FeedItemCommentDto>?,
)
