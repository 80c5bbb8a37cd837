/*
 * Maps store order history from the network DTO to a stored entity and then to the domain order.
 * The entity step fills missing fields with zero, empty text, DefaultValues.defaultInt() or
 * FulfillmentType.NONE.id. The domain step turns these placeholders back into null: a blank note,
 * a -1.0 price and a default quantity all become null. Date parsing needs the caller's
 * DateTimeUtils and timezone.
 */
package app.yards.mappers

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.DefaultValues
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryItemDto
import de.HostedBy
import de.ItemType
import de.OrderStatus
import de.YardOrder
import hosts.HostType
import giveaways.FulfillmentType
import entities.YardOrderEntity

// Orders without an item type are dropped; a price of -1.0 marks a missing cash price.
fun YardsStoreHistoryItemDto.toYardOrderEntity() = itemType?.let {
    YardOrderEntity(
        orderNumber ?: 0,
        itemId ?: 0,
        creationTime ?: "",
        cancelledAt ?: "",
        status ?: 0,
        itemName ?: "",
        defaultPrice ?: 0,
        price ?: -1.0,
        note ?: "",
        optionsSummary ?: "",
        isCancellable ?: false,
        facilityId ?: DefaultValues.defaultInt(),
        facilityIconUrl ?: "",
        aggregatorId ?: DefaultValues.defaultInt(),
        aggregatorIconUrl ?: "",
        feedId ?: DefaultValues.defaultInt(),
        feedIconUrl ?: "",
        fulfillmentType ?: FulfillmentType.NONE.id,
        it,
        quantity ?: DefaultValues.defaultInt()
    )
}

fun YardOrderEntity.toYardOrder(dateUtils: DateTimeUtils, timezone: String) = YardOrder(
    id = orderNumber,
    number = orderNumber.toString(),
    status = OrderStatus.fromCode(status),
    date = dateUtils.parseZonedDateTime(creationTime, timezone),
    cancelledAt = cancelledAt?.takeIf { it.isNotBlank() }?.let {
        dateUtils.parseZonedDateTime(it, timezone)
    },
    itemId = itemId,
    itemName = itemName,
    defaultPrice = defaultPrice.toDouble(),
    price = price.takeIf { it != -1.0 },
    note = note.takeIf { it.isNotBlank() },
    optionsSummary = optionsSummary,
    isCancellable = isCancellable,
    hostedBy = when {
        // Facility is tried first, then aggregator, then feed, and each host carries its icon URL
        // rather than a name. Unlike history items, an order with none of the three ids throws
        // IllegalStateException naming the order number, so every order reaching this step must
        // carry at least one host id.
        facilityId != DefaultValues.defaultInt() ->
            HostedBy(facilityId, facilityIconUrl, HostType.FACILITY)
        aggregatorId != DefaultValues.defaultInt() ->
            HostedBy(aggregatorId, aggregatorIconUrl, HostType.AGGREGATOR)
        feedId != DefaultValues.defaultInt() ->
            HostedBy(feedId, feedIconUrl, HostType.FEED)
        else -> throw IllegalStateException("Missing host entity details for order number: $orderNumber")
    },
    itemType = ItemType.fromCode(itemType),
    fulfillmentType = FulfillmentType.fromId(fulfillmentType) ?: FulfillmentType.NONE,
    quantity = quantity.takeIf { it != DefaultValues.defaultInt() }
)
