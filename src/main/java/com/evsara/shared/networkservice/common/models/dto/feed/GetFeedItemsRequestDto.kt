package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json

/**
 * since is "yyyy-MM-dd HH:mm" in the facility's zone, or null for the newest items.
 */
data class GetFeedItemsRequestDto(
    @Json(name = "Since")
    val since: String?,
    @Json(name = "Count")
    val count: Int,
    @Json(name = "Filters")
    val filters: Filters?,
) {
    data class Filters(
        @Json(name = "Types")
        val types: List<Int>,
    )
}
