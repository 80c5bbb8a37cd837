package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.Json

/**
 * reactionType is the viewer's own reaction; totalCount counts all comments.
 */
data class FeedItemFeedbackDto(
    @Json(name = "Comments")
    val comments: List<FeedItemCommentDto>?,
    @Json(name = "Reactions")
    val reactions: FeedItemReactionsDto?,
    @Json(name = "ReactionType")
    val reactionType: Int?,
    @Json(name = "TotalCount")
    val totalCount: Int?,
)
