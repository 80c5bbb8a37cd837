/*
 * Converts giveaway inputs into request DTOs for the network layer, and converts response DTOs
 * into domain models. The response mappers turn each missing field into 0, "", false or an empty
 * list. Date strings are parsed as UTC through DateTimeUtils. timeRemaining is the number of whole
 * seconds until endDate, floored at zero: an end 90,500 ms after now gives 90. A GiveawayDto whose
 * host cannot be resolved maps to null. The list mapper drops such giveaways, while the details
 * mapper throws.
 */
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
import payment.mappers.toPaymentSource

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
 * The arguments are positional, so their order must match the CheckoutGiveawayRequestDto
 * constructor. The fulfillment type is sent as its value, and deliveryAddress is passed through
 * unchanged.
 */
internal fun CheckoutGiveawayInput.toCheckoutGiveawayRequestDto() =
    CheckoutGiveawayRequestDto(
        giveawayId,
        planId,
        entryOptionId,
        fulfillmentType.value,
        deliveryAddress
    )

/**
 * The arguments are positional and must stay in the DTO constructor's order of giveawayId, planId,
 * entryOptionId.
 */
fun GetGiveawayCheckoutDataInput.toGetGiveawayCheckoutDataRequestDto() =
    GetGiveawayCheckoutDataRequestDto(
        giveawayId,
        planId,
        entryOptionId
    )

/**
 * The page size is always 10, whatever the input holds. cursor and lastId are passed
 * through for the server to page from.
 */
internal fun GetGiveawaysInput.toGetGiveawaysRequestDto() =
    GetGiveawaysRequestDto(
        count = 10,
        sortType = sortType.name,
        searchQuery = searchQuery,
        cursor = cursor,
        lastId = lastId,
    )

/**
 * The arguments are positional, so giveawayId must come before redemptionId to match the DTO
 * constructor.
 */
fun GiveawayOrderInput.toGiveawayOrderRequestDto() =
    GiveawayOrderRequestDto(
        giveawayId,
        redemptionId
    )

/**
 * Delegates to toGiveawayEntryList, so a null entries list maps to an empty list instead of
 * failing.
 */
internal fun GiveawayEntriesDto.toEntries(): List<GiveawayEntry> = entries.toGiveawayEntryList()

/**
 * A missing count becomes 0, so a DTO with neither field maps to GiveawayCount(0, 0).
 */
internal fun GiveawayCountDto.toGiveawayCount() =
    GiveawayCount(
        activeCount?.toInt() ?: 0,
        completedCount?.toInt() ?: 0
    )

/**
 * Throws IllegalStateException when the giveaway is absent, or when toGiveawayDetailsOrNull
 * rejects it for a missing host, host id or host type. The list mapper skips these cases instead.
 */
internal fun GiveawayDetailsDto.toGiveawayDetails(dateUtils: DateTimeUtils): Giveaway =
    giveaway?.toGiveawayDetailsOrNull(dateUtils) ?: error("Unable to map giveaway details")

// A giveaway without a host, a host id or a known host type cannot be mapped
internal fun GiveawayDto.toGiveawayDetailsOrNull(dateUtils: DateTimeUtils): Giveaway? =
    Giveaway(
        id = id?.toInt() ?: 0,
        title = name ?: "",
        subtitle = summary ?: "",
        description = description ?: "",
        imageUrl = imageUrl ?: "",
        productName = productName ?: "",
        productImage = productImage ?: "",
        productValue = price?.toDouble() ?: 0.0,
        startTime = startDate?.let { dateUtils.parseZonedDateTime(it, "UTC") } ?: 0L,
        endTime = endDate?.let { dateUtils.parseZonedDateTime(it, "UTC") } ?: 0L,
        dateAdded = dateAdded?.let { dateUtils.parseZonedDateTime(it, "UTC") } ?: 0L,
        timeRemaining = endDate?.let {
            (dateUtils.parseZonedDateTime(it, "UTC") - dateUtils.currentEpochMillis()).coerceAtLeast(0L) / 1000
        } ?: 0L,
        isActive = isEnabled ?: false,
        isWon = winners?.any { it.isCurrentUser == true } ?: false,
        entryCount = entries?.toInt() ?: 0,
        termsUrl = termsUrl ?: "",
        facility = host?.let { hostDto ->
            Giveaway.Facility(
                id = hostDto.id ?: return@toGiveawayDetailsOrNull null,
                info = HostType.fromValue(hostDto.typeId) ?: return@toGiveawayDetailsOrNull null,
                name = hostDto.name ?: "",
                address = hostDto.address ?: ""
            )
        } ?: run { return@toGiveawayDetailsOrNull null },
        winners = winners?.map {
            // Each winner gets defaults for its missing fields. A null winners list yields an
            // empty list here and makes isWon false.
            it.toGiveawayWinner()
        } ?: emptyList()
    )

/**
 * address and paymentSource stay null when missing, while terms and total fall back to "" and 0.0.
 */
internal fun GiveawayCheckoutDataDto.toGiveawayCheckoutData(): GiveawayCheckoutData =
    GiveawayCheckoutData(
        deliveryAddress = address?.toAccountAddress(),
        deliveryTypes = fulfillmentTypes?.mapNotNull {
            // Codes that FulfillmentType.fromValue does not recognise are dropped by mapNotNull,
            // so unknown codes shorten the list rather than failing.
            FulfillmentType.fromValue(it.toInt())
        } ?: emptyList(),
        terms = terms ?: "",
        adjustments = adjustments.toPriceAdjustments(),
        total = total ?: 0.0,
        selectedCard = paymentSource?.toPaymentSource()
    )

/**
 * cashCost, imageUrl and productId are passed through as they are, while the other fields fall back
 * to 0, "" or false when missing.
 */
internal fun GiveawayEntryDto.toGiveawayEntry(): GiveawayEntry =
    GiveawayEntry(
        redemptionId = id?.toInt() ?: 0,
        title = name ?: "",
        quantity = quantity?.toInt() ?: 0,
        yardsCost = yardsCost?.toInt() ?: 0,
        cashCost = cashCost,
        imageUrl = imageUrl,
        isSoldOut = isSoldOut ?: false,
        isDisabled = isDisabled ?: false,
        productId = productId
    )

/**
 * The arguments are positional in the order name, place, isCurrentUser, with missing values
 * becoming "", 0 and false.
 */
internal fun GiveawayWinnerDto.toGiveawayWinner() =
    GiveawayWinner(
        name ?: "",
        place ?: 0,
        isCurrentUser ?: false
    )

/**
 * Declared on a nullable receiver, so calling it on null returns an empty list.
 */
internal fun List<GiveawayEntryDto>?.toGiveawayEntryList() =
    this?.map { it.toGiveawayEntry() } ?: emptyList()

/**
 * The result keeps the input order but can be shorter than the input.
 */
internal fun List<GiveawayDto>.toGiveawayDetailsList(dateUtils: DateTimeUtils) =
    mapNotNull {
        // A giveaway rejected for its host is skipped silently, so one bad host does not fail the
        // whole list.
        it.toGiveawayDetailsOrNull(dateUtils = dateUtils)
    }
