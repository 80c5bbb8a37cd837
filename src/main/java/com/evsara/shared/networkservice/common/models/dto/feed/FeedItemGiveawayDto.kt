/*
 * The giveaway part of a feed item, holding only a nullable count.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json

data class FeedItemGiveawayDto(
    @Json(name = "Count")
    val count: Int?,
)
