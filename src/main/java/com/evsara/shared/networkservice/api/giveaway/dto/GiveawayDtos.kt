package com.evsara.shared.networkservice.api.giveaway.dto

import com.evsara.shared.networkservice.api.common.dto.PriceAdjustmentDto
import com.evsara.shared.networkservice.api.customer.dto.CustomerAddressDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawayDto
import com.squareup.moshi.Json

// The giveaway endpoints' requests and answers (GiveawayApi), with the backend's field names.

/** One page of a giveaway list: sortType is a SortOption name, lastId the last giveaway already loaded. */
data class GetGiveawaysRequestDto(
    @Json(name = "Count") val count: Int,
    @Json(name = "SortType") val sortType: String,
    @Json(name = "SearchQuery") val searchQuery: String?,
    @Json(name = "Cursor") val cursor: Long?,
    @Json(name = "LastId") val lastId: Int?,
)

/** lastVisit: the last visit of the giveaways ("yyyy-MM-dd HH:mm", UTC), null for all active giveaways. */
data class GetGiveawayCountRequestDto(@Json(name = "LastVisit") val lastVisit: String?)

data class GetGiveawayDetailsRequestDto(@Json(name = "GiveawayId") val giveawayId: Int)

data class GetGiveawayEntriesRequestDto(@Json(name = "GiveawayId") val giveawayId: Int)

data class GetGiveawayCheckoutDataRequestDto(
    @Json(name = "GiveawayId") val giveawayId: Int,
    @Json(name = "PlanId") val planId: Int,
    @Json(name = "EntryOptionId") val entryOptionId: Int,
)

data class CheckoutGiveawayRequestDto(
    @Json(name = "GiveawayId") val giveawayId: Int,
    @Json(name = "PlanId") val planId: Int,
    @Json(name = "EntryOptionId") val entryOptionId: Int,
    @Json(name = "FulfillmentTypeId") val fulfillmentTypeId: Int,
    @Json(name = "AddressId") val addressId: Int?,
)

/** An entry option paid with yards (redeem) or an entry to cancel. */
data class GiveawayOrderRequestDto(
    @Json(name = "GiveawayId") val giveawayId: Int,
    @Json(name = "EntryId") val entryId: Int,
)

data class GiveawayCountDto(
    @Json(name = "ActiveCount") val activeCount: Long?,
    @Json(name = "CompletedCount") val completedCount: Long?,
)

data class GiveawayDetailsDto(
    @Json(name = "Giveaway") val giveaway: GiveawayDto?,
)

data class GiveawayEntriesDto(@Json(name = "Entries") val entries: List<GiveawayEntryDto>?)

/** An entry option: its price in yards or cash (no cash price: yards only). */
data class GiveawayEntryDto(
    @Json(name = "Id") val id: Long?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Quantity") val quantity: Long?,
    @Json(name = "YardsCost") val yardsCost: Long?,
    @Json(name = "CashCost") val cashCost: Double?,
    @Json(name = "ImageUrl") val imageUrl: String?,
    @Json(name = "IsSoldOut") val isSoldOut: Boolean?,
    @Json(name = "IsDisabled") val isDisabled: Boolean?,
    @Json(name = "ProductId") val productId: Int?,
)

/** What an entry option costs, how it can be delivered, and the card processor the payment goes through. */
data class GiveawayCheckoutDataDto(
    @Json(name = "Address") val address: CustomerAddressDto?,
    @Json(name = "FulfillmentTypes") val fulfillmentTypes: List<Long>?,
    @Json(name = "Terms") val terms: String?,
    @Json(name = "Adjustments") val adjustments: List<PriceAdjustmentDto>?,
    @Json(name = "Total") val total: Double?,
    @Json(name = "PaymentSource") val paymentSource: PaymentSourceDto?,
    @Json(name = "CreditCardProcessorType") val processorId: Int?,
    @Json(name = "MobileTokenMetaData") val paymentMetadata: PaymentMetadataDto?,
)
