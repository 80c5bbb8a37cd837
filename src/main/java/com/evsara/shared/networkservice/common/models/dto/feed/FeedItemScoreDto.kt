/*
 * The score a feed item shows: a date, position, title and description, and home and away scores,
 * ranks and ratios. Every field is nullable; the ratios are Doubles.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json

data class FeedItemScoreDto(
    @Json(name = "Date")
    val date: String?,
    @Json(name = "Position")
    val position: Int?,
    @Json(name = "Title")
    val title: String?,
    @Json(name = "Description")
    val description: String?,
    @Json(name = "HomeScore")
    val homeScore: Int?,
    @Json(name = "AwayScore")
    val awayScore: Int?,
    @Json(name = "HomeRank")
    val homeRank: Int?,
    @Json(name = "AwayRank")
    val awayRank: Int?,
    @Json(name = "HomeRatio")
    val homeRatio: Double?,
    @Json(name = "AwayRatio")
    val awayRatio: Double?,
)
