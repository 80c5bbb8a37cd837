package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.Json

data class FeedItemFeedbackResponseDto(
    @Json(name = "Feedback")
    val feedback: FeedItemFeedbackDto?,
    @Json(name = "YardsInfo")
    val yardsInfo: YardsInfoDto?,
)
