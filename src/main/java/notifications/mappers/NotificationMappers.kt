package notifications.mappers

import app.feed.mappers.toFeedItemCounts
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.notifications.dto.NotificationDto
import notifications.domain.NotificationDomain
import notifications.domain.NotificationPost
import notifications.domain.NotificationPost.PostEvent
import notifications.entity.NotificationEntity

/**
 * Missing fields get defaults. A missing isRead counts as read, so it never adds to the unread
 * count. A missing dateTime becomes 0.
 */
fun NotificationDto.dtoToEntity(dateUtils: DateTimeUtils): NotificationEntity = NotificationEntity(
    id ?: 0,
    title.orEmpty(),
    body.orEmpty(),
    dateTime?.let(dateUtils::parseSystemDateTime) ?: 0L,
    isRead ?: true,
    eventType ?: 0,
    rescheduleId ?: 0,
    rescheduleFrom.orEmpty(),
    rescheduleTo.orEmpty(),
    eventMessage.orEmpty(),
    cancelId ?: 0,
    alertUrl.orEmpty(),
    // -1 marks a missing alert id
    alertId ?: -1,
    alertTitle.orEmpty(),
)

fun NotificationEntity.entityToDomain() = NotificationPost(
    id = id,
    title = title,
    body = body,
    dateTimeSeconds = dateTime,
    isRead = isRead,
    postEvent = when (eventType) {
        // eventType 2 is a reschedule and 3 a cancellation. Any other value, including the default
        // 0, maps to None.
        2 -> PostEvent.Rescheduled(rescheduleId, rescheduleFrom, rescheduleTo, eventMessage)
        3 -> PostEvent.Cancelled(cancelId, eventMessage)
        else -> PostEvent.None
    },
    alertInfo = toFeedItemCounts(
        alertId.takeIf { it != -1 },
        alertTitle.takeIf { it.isNotEmpty() },
        alertUrl.takeIf { it.isNotEmpty() },
    ),
)

/**
 * The unread count is taken from the mapped list, so it always matches the items returned.
 */
fun List<NotificationEntity>.entitiesToDomainList(): NotificationDomain {
    val items = map { it.entityToDomain() }
    return NotificationDomain(
        unReadCount = items.count { !it.isRead },
        items = items,
    )
}
