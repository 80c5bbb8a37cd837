/*
 * Converts history items from the network DTO to a stored entity and then to the domain item. The
 * entity step fills each missing field with a placeholder, so the entity holds no nulls. The
 * domain step reads meaning back: a delta of zero or more sets isPositive, a host id is used when
 * it differs from DefaultValues.defaultInt(), and status goes through OrderStatus.fromCode.
 */
package app.yards.mappers

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.DefaultValues
import com.evsara.shared.networkservice.api.yards.dto.SolbeZoItemDto
import de.HostedBy
import de.OrderStatus
import de.SolbeZoItem
import hosts.HostType
import entities.YardHistoryEntity

fun SolbeZoItemDto.toYardHistoryEntity() = YardHistoryEntity(
    delta = delta ?: .0,
    reason = reason ?: "",
    date = date ?: "",
    cancellable = cancellable ?: 0,
    facilityId = facilityId ?: DefaultValues.defaultInt(),
    facilityName = facilityName ?: "",
    aggregatorId = aggregatorId ?: DefaultValues.defaultInt(),
    aggregatorName = aggregatorName ?: "",
    feedId = feedId ?: DefaultValues.defaultInt(),
    feedName = feedName ?: "",
    status = status ?: -1
)

fun YardHistoryEntity.toYardHistoryItem(dateUtils: DateTimeUtils, timezone: String) = SolbeZoItem(
    amount = delta,
    name = reason,
    date = dateUtils.parseZonedDateTime(date, timezone),
    isPositive = delta >= 0,
    hostedBy = when {
        // Facility wins over aggregator, which wins over feed; if all three ids are the default,
        // hostedBy is null.
        facilityId != DefaultValues.defaultInt() -> HostedBy(facilityId, facilityName, HostType.FACILITY)
        aggregatorId != DefaultValues.defaultInt() -> HostedBy(aggregatorId, aggregatorName, HostType.AGGREGATOR)
        feedId != DefaultValues.defaultInt() -> HostedBy(feedId, feedName, HostType.FEED)
        else -> null
    },
    orderStatus = OrderStatus.fromCode(status)
)
