/*
 * One comment on a feed item: its id, author, time and text. The author has the same type as a
 * post's author, FeedItemPostedByDto.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemPostedByDto
import com.squareup.moshi.Json

data class FeedItemCommentDto(
    @Json(name = "Id")
    val id: Int?,
    @Json(name = "PostedBy")
    val postedBy: FeedItemPostedByDto?,
    @Json(name = "DateTime")
    val dateTime: String?,
    @Json(name = "Comment")
    val comment: String?,
)
