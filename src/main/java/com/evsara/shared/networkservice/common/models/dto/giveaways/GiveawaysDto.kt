package com.evsara.shared.networkservice.common.models.dto.giveaways

import com.squareup.moshi.Json

// A giveaway as the backend sends it, in lists and alone. Dates are "yyyy-MM-dd HH:mm", UTC.

data class GiveawaysDto(@Json(name = "Giveaways") val giveaways: List<GiveawayDto>?)

data class GiveawayDto(
    @Json(name = "Id") val id: Int?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Summary") val summary: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "ImageUrl") val imageUrl: String?,
    @Json(name = "ProductName") val productName: String?,
    @Json(name = "ProductImage") val productImage: String?,
    @Json(name = "Price") val price: Double?,
    @Json(name = "StartDate") val startDate: String?,
    @Json(name = "EndDate") val endDate: String?,
    @Json(name = "DateAdded") val dateAdded: String?,
    @Json(name = "Entries") val entries: Long?,
    @Json(name = "IsEnabled") val isEnabled: Boolean?,
    @Json(name = "TermsUrl") val termsUrl: String?,
    @Json(name = "Host") val host: GiveawayHostDto?,
    @Json(name = "Winners") val winners: List<GiveawayWinnerDto>?,
)

data class GiveawayHostDto(
    @Json(name = "Id") val id: Int?,
    @Json(name = "TypeId") val typeId: Int?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Address") val address: String?,
)

data class GiveawayWinnerDto(
    @Json(name = "Name") val name: String?,
    @Json(name = "Place") val place: Int?,
    @Json(name = "IsCurrentUser") val isCurrentUser: Boolean?,
)
