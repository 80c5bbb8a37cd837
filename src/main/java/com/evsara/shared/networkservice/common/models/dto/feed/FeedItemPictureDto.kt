package com.evsara.shared.networkservice.common.models.dto.feed

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.Json

/**
 * The answer to adding a picture: its address and any yards it earned.
 */
data class FeedItemPictureDto(
    @Json(name = "Url")
    val url: String?,
    @Json(name = "YardsInfo")
    val yardsInfo: YardsInfoDto?,
)
