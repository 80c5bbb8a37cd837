package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json

/**
 * A null text leaves the post's text unchanged; pictures gives the new picture order.
 */
data class UpdateFeedItemRequestDto(
    @Json(name = "FeedItemId")
    val id: Int,
    @Json(name = "Text")
    val text: String?,
    @Json(name = "Pictures")
    val pictures: List<PictureOrderDto>? = null,
) {
    data class PictureOrderDto(
        @Json(name = "Url")
        val url: String,
        @Json(name = "Order")
        val order: Int,
    )
}
