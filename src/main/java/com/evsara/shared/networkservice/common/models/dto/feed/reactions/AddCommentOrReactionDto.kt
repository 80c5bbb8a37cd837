package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.Json

/**
 * A comment sets text; a reaction sets reactionType and leaves text null.
 */
data class AddCommentOrReactionDto(
    @Json(name = "FeedItemId")
    val feedItemId: Int,
    @Json(name = "Text")
    val text: String?,
    @Json(name = "ReactionType")
    val reactionType: Int?,
    @Json(name = "EventDateTime")
    val eventDateTime: String,
)
