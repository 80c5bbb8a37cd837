package app.giveaway.mappers

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.giveaway.dto.CheckoutGiveawayRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawayCheckoutDataRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawaysRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayCheckoutDataDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayCountDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayDetailsDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayEntriesDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayEntryDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayOrderRequestDto
import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawayDto
import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawayWinnerDto

import account.toAccountAddress
import app.yards.mappers.toPriceAdjustments
import payment.mappers.toPaymentMethod

import hosts.HostType

import giveaways.CheckoutGiveawayInput
import giveaways.Giveaway
import giveaways.GiveawayCheckoutData
import giveaways.GetGiveawayCheckoutDataInput
import giveaways.GiveawayCount
import giveaways.GiveawayEntry
import giveaways.GiveawayOrderInput
import giveaways.GiveawayWinner
import giveaways.GetGiveawaysInput
import giveaways.FulfillmentType

/**
 * Arguments are positional, so their order must match the DTO constructor. The fulfillment type is
 * sent as its raw value.
 */
internal fun CheckoutGiveawayInput.toCheckoutGiveawayRequestDto() =
    CheckoutGiveawayRequestDto(
        giveawayId,
        quantity,
        paymentSourceId,
        fulfillmentType.value,
        addressId
    )

fun GetGiveawayCheckoutDataInput.toGetGiveawayCheckoutDataRequestDto() =
    GetGiveawayCheckoutDataRequestDto(
        giveawayId,
        quantity,
        addressId
    )

/**
 * The page size is always 10, whatever the input holds. lastId and sortDescending are passed
 * through for the server to page from.
 */
internal fun GetGiveawaysInput.toGetGiveawaysRequestDto() =
    GetGiveawaysRequestDto(
        count = 10,
        fulfillmentTypeId = fulfillmentType.value,
        lastId = lastId,
        sortDescending = sortDescending,
        productId = productId
    )

fun GiveawayOrderInput.toGiveawayOrderRequestDto() =
    GiveawayOrderRequestDto(
        giveawayId,
        orderId
    )

internal fun GiveawayEntriesDto.toEntries(): List<GiveawayEntry> = entries.toGiveawayEntryList()

/**
 * Missing counts become 0, so a zero cannot be told apart from an absent value.
 */
internal fun GiveawayCountDto.toGiveawayCount() =
    GiveawayCount(
        activeCount?.toInt() ?: 0,
        completedCount?.toInt() ?: 0
    )

/**
 * Throws when the giveaway is absent or cannot be mapped (no host, host id or known host type), so
 * callers never receive a partial Giveaway.
 */
internal fun GiveawayDetailsDto.toGiveawayDetails(dateUtils: DateTimeUtils): Giveaway =
    giveaway?.toGiveawayDetailsOrNull(dateUtils) ?: error("Unable to map giveaway details")

// A giveaway without a host, a host id or a known host type cannot be mapped
internal fun GiveawayDto.toGiveawayDetailsOrNull(dateUtils: DateTimeUtils): Giveaway? =
    Giveaway(
        id = id?.toInt() ?: 0,
        name = name ?: "",
        description = description ?: "",
        price = price?.toDouble() ?: 0.0,
        startDateText = startDate ?: "",
        endDateText = endDate ?: "",
        startDate = startDate?.let { dateUtils.parseZonedDateTime(it, "UTC") } ?: 0L,
        endDate = endDate?.let { dateUtils.parseZonedDateTime(it, "UTC") } ?: 0L,
        summary = summary ?: "",
        category = category ?: "",
        capacity = capacity?.toLong() ?: 0,
        host = host?.let { hostDto ->
            Giveaway.Host(
                id = hostDto.id ?: return@toGiveawayDetailsOrNull null,
                type = HostType.fromValue(hostDto.typeId) ?: return@toGiveawayDetailsOrNull null,
                name = hostDto.name ?: "",
                imageUrl = hostDto.imageUrl ?: ""
            )
        } ?: return@toGiveawayDetailsOrNull null,
        entries = entries?.toInt() ?: 0,
        isEnabled = isEnabled ?: false,
        winners = winners?.map {
            // A null winner list maps to an empty list.
            it.toGiveawayWinner()
        } ?: emptyList()
    )

internal fun GiveawayCheckoutDataDto.toGiveawayCheckoutData(): GiveawayCheckoutData =
    GiveawayCheckoutData(
        id = id?.toInt() ?: 0,
        name = name ?: "",
        code = code ?: "",
        price = price?.toDouble() ?: 0.0,
        fee = fee?.toDouble() ?: 0.0,
        adjustments = adjustments.toPriceAdjustments(),
        paymentSource = paymentSource?.toPaymentMethod(),
        fulfillmentTypes = fulfillmentTypes?.mapNotNull {
            // Ids with no matching FulfillmentType are skipped rather than failing the whole
            // checkout data.
            FulfillmentType.fromValue(it.toInt())
        } ?: emptyList(),
        address = address?.toAccountAddress()
    )

/**
 * count, total and date are passed through as they are, while the other fields fall back to 0, ""
 * or false when missing.
 */
internal fun GiveawayEntryDto.toGiveawayEntry(): GiveawayEntry =
    GiveawayEntry(
        id = id?.toInt() ?: 0,
        name = name ?: "",
        quantity = quantity?.toInt() ?: 0,
        count = count,
        total = total,
        date = date,
        position = position?.toInt() ?: 0,
        isWinner = isWinner ?: false,
        isPending = isPending ?: false
    )

internal fun GiveawayWinnerDto.toGiveawayWinner() =
    GiveawayWinner(
        name ?: "",
        isCurrentUser ?: false,
        imageUrl ?: ""
    )

/**
 * A null list maps to an empty list.
 */
internal fun List<GiveawayEntryDto>?.toGiveawayEntryList() =
    this?.map { it.toGiveawayEntry() } ?: emptyList()

internal fun List<GiveawayDto>.toGiveawayDetailsList(dateUtils: DateTimeUtils) =
    mapNotNull {
        // Giveaways that fail mapping are dropped silently, so the result can be shorter than the
        // input.
        it.toGiveawayDetailsOrNull(dateUtils = dateUtils)
    }
