package com.evsara.shared.networkservice.common.models.dto.feed

import com.evsara.shared.networkservice.common.models.dto.feed.reactions.FeedItemFeedbackDto
import com.squareup.moshi.Json

/**
 * Every field is nullable; the mappers give defaults or drop the item.
 */
data class FeedItemDto(
    @Json(name = "Id")
    val id: Int?,
    @Json(name = "Kind")
    val kind: Int?,
    @Json(name = "Text")
    val text: String?,
    @Json(name = "Texts")
    val texts: List<String>?,
    @Json(name = "PictureUrls")
    val pictures: List<String>?,
    @Json(name = "Score")
    val score: FeedItemScoreDto?,
    @Json(name = "CreatedAt")
    val createdAt: String?,
    @Json(name = "UpdatedAt")
    val updatedAt: String?,
    @Json(name = "PostedBy")
    val postedBy: FeedItemPostedByDto?,
    @Json(name = "ReactionCount")
    val reactionCount: Int?,
    @Json(name = "CommentCount")
    val commentCount: Int?,
    @Json(name = "LikeCount")
    val likeCount: Int?,
    @Json(name = "AllowReactions")
    val allowReactions: Int?,
    @Json(name = "Feedback")
    val feedback: FeedItemFeedbackDto?,
    @Json(name = "IsPinned")
    val isPinned: Boolean?,
    @Json(name = "Details")
    val details: List<FeedDetailsDto>?,
    @Json(name = "Giveaway")
    val giveaway: FeedItemGiveawayDto?,
)
