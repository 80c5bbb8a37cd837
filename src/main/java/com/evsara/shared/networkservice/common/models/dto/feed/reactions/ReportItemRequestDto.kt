package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.Json

data class ReportItemRequestDto(
    @Json(name = "ReportType")
    val reportType: Int,
    @Json(name = "Reason")
    val reason: String?,
    @Json(name = "ItemId")
    val itemId: Int,
)
