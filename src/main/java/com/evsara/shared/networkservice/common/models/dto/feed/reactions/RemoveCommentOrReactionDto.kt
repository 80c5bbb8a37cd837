package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.Json

/**
 * A null commentId removes the reaction instead of a comment.
 */
data class RemoveCommentOrReactionDto(
    @Json(name = "FeedItemId")
    val feedItemId: Int,
    @Json(name = "CommentId")
    val commentId: Int?,
)
