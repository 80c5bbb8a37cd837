package notifications.domain

import posts.PostEvent

/**
 * The customer's notifications as the repository hands them out, with how many are unread.
 */
data class NotificationDomain(
    val unreadCount: Int,
    val notifications: List<NotificationModel>,
)

/**
 * One notification. type says what it leads to; action, when present, is the button it carries.
 */
data class NotificationModel(
    val id: Int,
    val title: String,
    val subtitle: String,
    /** When it was sent, in epoch millis. */
    val timestamp: Long,
    val isUnread: Boolean,
    val type: PostEvent,
    val action: Action?,
) {
    data class Action(val actionName: String, val destination: Destination)

    /** Where an action leads: a link the app routes itself, or a web page. */
    sealed interface Destination {
        val url: String

        data class Deeplink(override val url: String) : Destination
        data class Url(override val url: String) : Destination
    }
}
