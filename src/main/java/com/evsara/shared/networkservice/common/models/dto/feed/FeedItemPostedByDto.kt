package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json

/**
 * At most one of facilityId, aggregatorId and genericFeedId is expected.
 */
data class FeedItemPostedByDto(
    @Json(name = "CustomerGuid")
    val userId: String?,
    @Json(name = "FirstName")
    val firstName: String?,
    @Json(name = "LastName")
    val lastName: String?,
    @Json(name = "PhotoUrl")
    val photoUrl: String?,
    @Json(name = "FacilityId")
    val facilityId: Int?,
    @Json(name = "AggregatorId")
    val aggregatorId: Int?,
    @Json(name = "GenericFeedId")
    val genericFeedId: Int?,
)
