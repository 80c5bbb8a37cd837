/*
 * Holds the requests and answers of the yards calls: collecting and earning yards, the store with
 * its orders and redemptions, and the yards history. Request fields are mostly non-null and must
 * be filled by the caller. Answer fields are nullable and default to null, so a missing key reads
 * as null; the history's Items is the exception and defaults to an empty list.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json

// The yards endpoints' requests and answers (YardsApi), with the backend's field names.

data class CancelYardRedemptionDto(@Json(name = "Id") val id: Int)

/**
 * Collects yards as of currentDate, a date string whose format the caller sets.
 */
data class CollectYardsRequestDto(@Json(name = "CurrentDate") val currentDate: String)

/**
 * Completes a redemption by its code string, not by an order id.
 */
data class CompleteYardRedemptionRequestDto(@Json(name = "Code") val code: String)

/** An earned yards event: spins left today and the time until the next. */
data class EarnYardEventInfoDto(@Json(name = "Data") val data: EarnYardEventInfoDataDto? = null)

/**
 * The event's Amount and Timestamp, both nullable; a missing Data leaves the whole event null.
 */
data class EarnYardEventInfoDataDto(
    @Json(name = "Amount") val amount: Int? = null,
    @Json(name = "Timestamp") val timestamp: Long? = null,
)

/** Earns the yards of an action (type: EarnYardType.code), for the item referenceId when there is one. */
data class EarnYardsRequestDto(
    @Json(name = "Type") val type: Int,
    @Json(name = "CurrentDate") val currentDate: String,
    @Json(name = "ReferenceId") val referenceId: Int? = null,
)

/**
 * Asks for one earned yards event by its id, as of currentDate.
 */
data class GetEarnedYardEventInfoRequestDto(
    @Json(name = "Id") val id: Int,
    @Json(name = "CurrentDate") val currentDate: String,
)

/**
 * Asks for the details of one store item by its id.
 */
data class GetYardShopItemDetailsRequestDto(@Json(name = "Id") val id: Int)

/**
 * Asks for one store order by its order id.
 */
data class GetYardsOrderRequestDto(@Json(name = "OrderId") val orderId: Int)

/**
 * Redeems one store item by its id, sending isRedeemed as given.
 */
data class RedeemYardStoreItemRequestDto(
    @Json(name = "Id") val id: Int,
    @Json(name = "IsRedeemed") val isRedeemed: Boolean,
)

/**
 * Redeems one promo item by its id.
 */
data class RedeemYardsPromoItemRequestDto(@Json(name = "Id") val id: Int)

/** The yards history. */
data class SolbeZoDto(@Json(name = "Items") val items: List<SolbeZoItemDto> = emptyList())

/**
 * One history entry: delta is the change in yards, with its reason and date. Cancellable and
 * status are raw Ints, unlike the Boolean IsCancellable of store orders.
 */
data class SolbeZoItemDto(
    @Json(name = "Delta") val delta: Double? = null,
    @Json(name = "Reason") val reason: String? = null,
    @Json(name = "Date") val date: String? = null,
    @Json(name = "Cancellable") val cancellable: Int? = null,
    @Json(name = "FacilityId") val facilityId: Int? = null,
    @Json(name = "FacilityName") val facilityName: String? = null,
    @Json(name = "AggregatorId") val aggregatorId: Int? = null,
    @Json(name = "AggregatorName") val aggregatorName: String? = null,
    @Json(name = "FeedId") val feedId: Int? = null,
    @Json(name = "FeedName") val feedName: String? = null,
    @Json(name = "Status") val status: Int? = null,
)

/** One yards store order (GetYardOrder, CompleteYardRedemption). */
data class YardsOrderItemDto(@Json(name = "StoreHistoryItem") val storeHistoryItem: YardsStoreHistoryItemDto? = null)

/** The yards store's items. */
data class YardsStoreDto(@Json(name = "Items") val items: List<YardStoreItemDto>? = null)

/** The customer's yards store orders. */
data class YardsStoreHistoryDto(@Json(name = "Items") val items: List<YardsStoreHistoryItemDto>? = null)

/**
 * One store order. price is a Double while defaultPrice is an Int; status, fulfillmentType and
 * itemType are raw Int codes.
 */
data class YardsStoreHistoryItemDto(
    @Json(name = "OrderNumber") val orderNumber: Int? = null,
    @Json(name = "ItemId") val itemId: Int? = null,
    @Json(name = "CreationTime") val creationTime: String? = null,
    @Json(name = "CancelledAt") val cancelledAt: String? = null,
    @Json(name = "Status") val status: Int? = null,
    @Json(name = "ItemName") val itemName: String? = null,
    @Json(name = "DefaultPrice") val defaultPrice: Int? = null,
    @Json(name = "Price") val price: Double? = null,
    @Json(name = "Note") val note: String? = null,
    @Json(name = "OptionsSummary") val optionsSummary: String? = null,
    @Json(name = "IsCancellable") val isCancellable: Boolean? = null,
    @Json(name = "FacilityId") val facilityId: Int? = null,
    @Json(name = "FacilityIconUrl") val facilityIconUrl: String? = null,
    @Json(name = "AggregatorId") val aggregatorId: Int? = null,
    @Json(name = "AggregatorIconUrl") val aggregatorIconUrl: String? = null,
    @Json(name = "FeedId") val feedId: Int? = null,
    @Json(name = "FeedIconUrl") val feedIconUrl: String? = null,
    @Json(name = "FulfillmentType") val fulfillmentType: Int? = null,
    @Json(name = "ItemType") val itemType: Int? = null,
    @Json(name = "Quantity") val quantity: Int? = null,
)

/** The week's days, 1 for a day the daily yards were claimed. */
data class YardsWeeklyStreakDto(@Json(name = "WeeklyStreak") val weeklyStreak: List<Int>? = null)

/**
 * One yards event with its limit value and limit type; limitExceeded is an Int, not a Boolean, and
 * amount is a Double.
 */
data class YardEventDto(
    @Json(name = "EventId") val eventId: Int? = null,
    @Json(name = "Amount") val amount: Double? = null,
    @Json(name = "LimitValue") val limitValue: Int? = null,
    @Json(name = "LimitType") val limitType: Int? = null,
    @Json(name = "EventName") val eventName: String? = null,
    @Json(name = "Message") val message: String? = null,
    @Json(name = "TypeCode") val typeCode: Int? = null,
    @Json(name = "LimitExceeded") val limitExceeded: Int? = null,
)
