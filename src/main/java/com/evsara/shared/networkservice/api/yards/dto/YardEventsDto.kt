/*
 * Wraps the list found under the JSON key YardEvents, which is null when that key is absent or
 * null.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YardEventsDto(
    @Json(name = "YardEvents") val yardEvents: List<YardEventDto>?,
)
