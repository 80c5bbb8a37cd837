/*
 * One detail entry of a feed item: an id, name, description and type code, all nullable.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json

data class FeedDetailsDto(
    @Json(name = "Id")
    val id: Int?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "Description")
    val description: String?,
    @Json(name = "Type")
    val type: Int?,
)
