package com.evsara.shared.networkservice.api.yards.dto

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto

/** The answer of calls that earn yards (collecting, earning, posting a score to the feed). */
data class CollectYardsDto(
    val yardsInfo: YardsInfoDto? = null,
)
