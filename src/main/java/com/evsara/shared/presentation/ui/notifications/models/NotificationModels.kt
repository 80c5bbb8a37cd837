package com.evsara.shared.presentation.ui.notifications.models

import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText

/**
 * The notifications list: empty before the first fetch, idle when the fetch found none.
 */
sealed interface NotificationsState {
    object NotificationsEmpty : NotificationsState
    object NotificationsIdle : NotificationsState
    data class NotificationsLoaded(val items: List<NotificationItem>) : NotificationsState
}

/**
 * A row of the notifications list: a day header, a notification, or the gap between two.
 */
sealed interface NotificationItem {
    data class NotificationDateHeader(val date: String) : NotificationItem

    data class NotificationEntry(
        val id: Int,
        val title: HighlightedText,
        val description: String?,
        val unread: Boolean,
        val content: NotificationEntryContent,
        val actionName: String?,
    ) : NotificationItem {
        sealed interface NotificationEntryContent {
            object NotificationEntryAction : NotificationEntryContent
            data class NotificationEntryLink(val url: String) : NotificationEntryContent
            data class NotificationEntryNoAction(val buddyId: Int) : NotificationEntryContent
        }
    }

    object NotificationSpacer : NotificationItem
}

/**
 * What the notifications screen is asked to do; it stays until acknowledged (Idle).
 */
sealed interface NotificationEvent {
    object Idle : NotificationEvent
    object ShowLoading : NotificationEvent
    data class OpenLink(val url: String) : NotificationEvent
    data class DismissNotification(val id: Int) : NotificationEvent
    data class ShowAlert(val alert: AlertDefaults) : NotificationEvent
    data class BuddyDeclineConfirm(
        val item: NotificationItem.NotificationEntry,
        val displayName: String,
        val isLoading: Boolean,
    ) : NotificationEvent
}
