/*
 * Converts notifications from network DTOs to stored entities, and from entities to domain models
 * and to a list with its unread count. DTO nulls become defaults such as zero, empty text or read,
 * so entities hold no nulls. The domain step turns those defaults back into null alert fields.
 */
package notificationmappers

import app.feed.mappers.toFeedItemCounts
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.notifications.dto.NotificationDto
import notifications.domain.NotificationDomain
import notifications.domain.NotificationModel
import posts.PostEvent
import notifications.entity.NotificationEntity

/**
 * A missing date becomes 0L. A missing read flag counts as read, so that notification adds nothing
 * to the unread count.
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

/**
 * An alert's link makes the notification a link to follow, with the alert's title as its action;
 * any other notification only shows its text.
 */
fun NotificationEntity.entityToDomain() = NotificationModel(
    id = id,
    title = title,
    subtitle = body,
    timestamp = dateTime,
    isUnread = !isRead,
    type = if (alertUrl.isNotEmpty()) PostEvent.Link(alertUrl) else PostEvent.Action,
    action = toFeedItemCounts(
        alertId.takeIf { it != -1 },
        alertTitle.takeIf { it.isNotEmpty() },
        alertUrl.takeIf { it.isNotEmpty() },
    ),
)

/**
 * unreadCount is counted from the mapped items, so an empty list gives zero and no notifications.
 */
fun List<NotificationEntity>.entitiesToDomainList(): NotificationDomain {
    val items = map { it.entityToDomain() }
    return NotificationDomain(
        unreadCount = items.count { it.isUnread },
        notifications = items,
    )
}
