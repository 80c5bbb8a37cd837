package com.evsara.shared.networkservice.api.yards.dto

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.Json

/** The answer of calls that earn yards (collecting, earning, posting a score to the feed). */
data class CollectYardsDto(
    @Json(name = "YardsInfo")
    val yardsInfo: YardsInfoDto? = null,
)
