/*
 * Maps event DTOs to stored entities, filling missing numbers with zero and text with empty
 * strings, then maps entities to domain events. On the domain side, limitValue and limitType fold
 * into one EventLimit, limitExceeded equal to 1 marks the event completed, and typeCode goes
 * through EarnYardType.fromCode.
 */
package app.yards.mappers

import com.evsara.shared.networkservice.api.yards.dto.EarnYardEventInfoDto
import com.evsara.shared.networkservice.api.yards.dto.YardEventDto
import app.rewards.EarnYardType
import de.EarnYardEventInfo
import de.YardEvent
import entities.YardEventEntity

fun List<YardEventDto>.toYardEvents() = mapNotNull { it.toYardEventEntity() }

// Events without an id are dropped.
fun YardEventDto.toYardEventEntity(): YardEventEntity? {
    return YardEventEntity(
    eventId ?: return null,
    amount ?: 0.0,
    limitValue ?: 0,
    limitType ?: 0,
    eventName ?: "",
    message ?: "",
    typeCode ?: 0,
    limitExceeded ?: 0
)
}

fun EarnYardEventInfoDto.toEarnYardEventInfo(): EarnYardEventInfo = EarnYardEventInfo(
    data?.amount ?: 0,
    data?.timestamp ?: 0
)

fun YardEventEntity.toYardEvent() = YardEvent(
    amount = this.amount,
    name = this.eventName,
    description = this.message,
    limit = when {
        // A zero limit value means no limit whatever the type. Otherwise type 1 gives In24H and
        // type 2 gives PerDay, and any other type falls back to NoLimit.
        this.limitValue == 0 -> YardEvent.EventLimit.NoLimit
        this.limitType == 1 -> YardEvent.EventLimit.In24H(this.limitValue)
        this.limitType == 2 -> YardEvent.EventLimit.PerDay(this.limitValue)
        else -> YardEvent.EventLimit.NoLimit
    },
    isCompleted = this.limitExceeded == 1,
    type = EarnYardType.fromCode(this.typeCode)
)

fun List<YardEventEntity>.toDomainYardEvents() = map { it.toYardEvent() }
