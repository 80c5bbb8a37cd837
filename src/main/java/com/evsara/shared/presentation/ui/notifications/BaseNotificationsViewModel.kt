/*
 * Loads notifications once when the view model is created, keeps the raw models in memory and
 * publishes them as date-grouped display items through a state flow. User actions find the raw
 * model again by the entry id, emit UI events through a separate event flow and call the
 * repositories. After a buddy request is accepted or declined, that entry is dropped and the
 * grouped state is rebuilt. Subclasses open links and detail screens, and may react when an action
 * or a decline completes. The event flow keeps its last event until acknowledgeEvent resets it to
 * Idle.
 */
package com.evsara.shared.presentation.ui.notifications

import androidx.lifecycle.viewModelScope
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.repository.buddy.BuddyRepository
import com.evsara.shared.repository.notifications.NotificationsRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.evsara.shared.presentation.ui.notifications.models.NotificationEvent
import com.evsara.shared.presentation.ui.notifications.models.NotificationItem
import com.evsara.shared.presentation.ui.notifications.models.NotificationItem.NotificationEntry.NotificationEntryContent
import com.evsara.shared.presentation.ui.notifications.models.NotificationsState
import notifications.domain.NotificationModel
import posts.PostEvent

abstract class BaseNotificationsViewModel(
    private val notificationsRepository: NotificationsRepository,
    private val buddyRepository: BuddyRepository,
    private val dateUtils: DateTimeUtils,
) : BaseSharedViewModel() {
    /**
     * Starts as NotificationsEmpty, which is separate from the NotificationsIdle state that
     * groupNotifications produces when a loaded list turns out empty.
     */
    private val notificationsState = MutableStateFlow<NotificationsState>(NotificationsState.NotificationsEmpty)
    private val eventFlow = MutableStateFlow<NotificationEvent>(NotificationEvent.Idle)
    /**
     * With replay of one, a collector that subscribes late still gets the unread count emitted
     * during initData.
     */
    protected val retryFlow = MutableSharedFlow<Int>(replay = 1)

    /**
     * Holds the raw models that back every lookup by id, since display entries carry only the id
     * and derived text.
     */
    private var notifications = listOf<NotificationModel>()

    val getNotificationsState: StateFlow<NotificationsState> = notificationsState
    val getEventFlow: StateFlow<NotificationEvent> = eventFlow

    init {
        initData()
    }

    /**
     * Called only after the first grouped state has been emitted.
     */
    private fun markAllAsRead() {
        runSafely {
            notificationsRepository.refresh()
        }
    }

    private suspend fun removeNotification(id: Int) {
        // Removal is ignored unless a loaded list is showing. Removing the last entry rebuilds the
        // state as NotificationsIdle.
        if (notificationsState.value !is NotificationsState.NotificationsLoaded) return
        notifications = notifications.toMutableList().apply {
            removeAll { it.id == id }
        }.toList()

        notificationsState.emit(
            notifications.groupNotifications()
        )
    }

    /**
     * Example: items at Tue 08:00, Mon 10:00 and Mon 09:00 become a Tue header with one entry,
     * then a Mon header followed by entry, spacer, entry. groupBy keeps the first-seen order, so
     * the day groups stay newest first.
     */
    private fun List<NotificationModel>.groupNotifications() =
        if (isEmpty()) {
            NotificationsState.NotificationsIdle
        } else {
            NotificationsState.NotificationsLoaded(
                sortedByDescending { it.timestamp }
                    .groupBy {
                        dateUtils.formatSystemZonedDateTime(it.timestamp, "EEE, MMM dd")
                    }
                    .map {
                        // Link notifications show title and subtitle in one highlighted title and
                        // get no description. Other types use the subtitle as the description only
                        // when it is not blank.
                        listOf(NotificationItem.NotificationDateHeader(it.key)) + it.value.mapIndexed { index, notification ->
                            listOfNotNull(
                                NotificationItem.NotificationEntry(
                                    id = notification.id,
                                    title = when (notification.type) {
                                        is PostEvent.Link -> HighlightedText("${notification.title} ${notification.subtitle}", notification.title)
                                        else -> HighlightedText(notification.title)
                                    },
                                    description = if (notification.type !is PostEvent.Link && notification.subtitle.isNotBlank()) {
                                        notification.subtitle
                                    } else {
                                        null
                                    },
                                    unread = notification.isUnread,
                                    content = when (val type = notification.type) {
                                        // The when has no else branch, so adding a PostEvent
                                        // subtype means adding a mapping here.
                                        PostEvent.Action -> NotificationEntryContent.NotificationEntryAction
                                        is PostEvent.Link -> NotificationEntryContent.NotificationEntryLink(type.url)
                                        is PostEvent.BuddyRequest -> NotificationEntryContent.NotificationEntryNoAction(type.buddyId)
                                    },
                                    actionName = notification.action?.actionName,
                                ),
                                if (index < it.value.size - 1) {
                                    NotificationItem.NotificationSpacer
                                } else null
                            )
                        }.flatten()
                    }.flatten()
            )
        }

    private fun initData() {
        launchSafely {
            // The unread count is emitted before markAllAsRead runs, so collectors see the count
            // as fetched.
            val data = notificationsRepository.fetchNotifications(true)
            retryFlow.emit(data.unreadCount)
            notifications = data.notifications
            notificationsState.emit(
                notifications.groupNotifications()
            )
            markAllAsRead()
        }
    }

    fun onActionClick(item: NotificationItem.NotificationEntry) {
        val notification = notifications.firstOrNull { it.id == item.id }
        // Nothing happens when the entry is no longer in the list or its notification has no
        // action.
        val action = notification?.action ?: return
        viewModelScope.launch {
            // A deeplink is handed to the UI as an OpenLink event. A plain URL first emits
            // ShowLoading, pauses 50 ms and then goes to the subclass's openLink. Either way the
            // URL is reported to onActionPerformed.
            val url = when (val destination = action.destination) {
                is NotificationModel.Destination.Deeplink -> {
                    eventFlow.emit(NotificationEvent.OpenLink(destination.url))
                    destination.url
                }

                is NotificationModel.Destination.Url -> {
                    eventFlow.emit(NotificationEvent.ShowLoading)
                    delay(50)
                    openLink(destination.url)
                    destination.url
                }
            }
            onActionPerformed(notification.title, action.actionName, url)
        }
    }

    /**
     * Optional hook that runs after an action has been dispatched. It does nothing by default.
     */
    protected open fun onActionPerformed(notificationTitle: String, actionName: String, link: String) {
    }

    protected abstract fun openLink(link: String)

    fun onNotificationClick(item: NotificationItem.NotificationEntry) {
        viewModelScope.launch {
            // Only Link notifications open a detail view. Clicks on other types are ignored.
            val notification = notifications.firstOrNull { it.id == item.id }?.type ?: return@launch
            if (notification !is PostEvent.Link) return@launch

            eventFlow.emit(NotificationEvent.ShowLoading)
            delay(50)
            showNotificationDetail(notification)
        }
    }

    /**
     * On failure the event flow is reset to Idle through acknowledgeEvent.
     */
    fun onAcceptBuddyRequestClick(item: NotificationItem.NotificationEntry) {
        val request = notifications.firstOrNull { it.id == item.id }?.type as? PostEvent.BuddyRequest ?: return

        runSafely(
            onError = {
                acknowledgeEvent()
                false
            },
        ) {
            // The dismiss event is emitted before the repository call, so it is already out even
            // if accepting fails.
            eventFlow.emit(NotificationEvent.DismissNotification(item.id))
            buddyRepository.acceptBuddyRequest(request.requestId)
            removeNotification(item.id)
            eventFlow.emit(NotificationEvent.ShowAlert(
                AlertDefaults(
                    title = resourceProvider.getString(R.string.General_Success_Title),
                    message = resourceProvider.formatString(R.string.AddBuddy_AcceptSuccess, request.name),
                    type = AlertDefaults.Type.Success,
                )))
        }
    }

    /**
     * First step of declining: this only asks the UI to confirm. declineBuddyRequest does the
     * actual work.
     */
    fun onDeclineBuddyRequestClick(item: NotificationItem.NotificationEntry) {
        val request = notifications.firstOrNull { it.id == item.id }?.type as? PostEvent.BuddyRequest ?: return
        viewModelScope.launch {
            eventFlow.emit(NotificationEvent.BuddyDeclineConfirm(
                item = item,
                displayName = request.name,
                isLoading = false,
            ))
        }
    }

    /**
     * A StateFlow skips a value equal to its current one, so resetting to Idle lets the same event
     * be shown again later.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(NotificationEvent.Idle)
        }
    }

    fun declineBuddyRequest(item: NotificationItem.NotificationEntry) {
        val request = notifications.firstOrNull { it.id == item.id }?.type as? PostEvent.BuddyRequest ?: return
        // Proceeds only while the confirmation from onDeclineBuddyRequestClick is still the
        // current event.
        val confirmEvent = eventFlow.value as? NotificationEvent.BuddyDeclineConfirm ?: return

        // On failure the dialog returns to its non-loading state, so the user can try again.
        runSafely(
            onError = {
                eventFlow.emit(confirmEvent.copy(isLoading = false))
                false
            },
        ) {
            eventFlow.emit(confirmEvent.copy(isLoading = true))
            buddyRepository.rejectBuddyRequest(request.requestId)

            // The subclass hook runs before the entry is removed from the list.
            onBuddyRequestDeclined()
            removeNotification(item.id)

            eventFlow.emit(NotificationEvent.ShowAlert(
                AlertDefaults(
                    title = resourceProvider.getString(R.string.General_Success_Title),
                    message = resourceProvider.getString(R.string.BuddyList_DeclineSuccess),
                    type = AlertDefaults.Type.Success,
                )))
        }
    }

    protected open fun onBuddyRequestDeclined() {}

    /**
     * Called only for Link notifications, after ShowLoading has been emitted.
     */
    protected abstract fun showNotificationDetail(notification: PostEvent)
}
