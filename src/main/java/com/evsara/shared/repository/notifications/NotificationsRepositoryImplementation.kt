/*
 * Marks notifications as read on the server and then locally, and fetches them through
 * NotificationsResource. Both operations run on the IO dispatcher.
 */
package com.evsara.shared.repository.notifications

import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.networkservice.api.notifications.dto.UpdateReadNotificationsRequestDto
import com.evsara.shared.networkservice.common.models.processResponse
import com.evsara.shared.repository.notifications.resource.NotificationsResource
import com.evsara.shared.storage.notifications.NotificationDao
import jj.a_2
import kotlinx.coroutines.withContext
import notificationsdomain.NotificationDomain
import app.notifications.api.NotificationsApi

class NotificationsRepositoryImplementation @a_2 constructor(
    private val notificationsResource: NotificationsResource,
    private val notificationService: NotificationsApi,
    private val notificationDao: NotificationDao,
    private val dispatcherProvider: DispatcherProvider,
) : NotificationsRepository {

    /**
     * Sends the ids of every locally unread notification in one request, or an empty list if none
     * are unread.
     */
    override suspend fun refresh(): Unit = withContext(dispatcherProvider.io()) {
        notificationService.updateReadNotifications(
            UpdateReadNotificationsRequestDto(
                idsToMarkAsRead = notificationDao.getAllNotifications()
                    .filterNot { it.isRead }
                    .map { it.id }
            )
        ).processResponse()
        // If processResponse throws, this line is skipped and the local rows stay unread.
        notificationDao.markAllAsRead()
    }

    /**
     * Returns whatever asOutput yields, including null.
     */
    override suspend fun fetchNotifications(forceRefresh: Boolean): NotificationDomain? = withContext(dispatcherProvider.io()) {
        notificationsResource.asOutput(forceRefresh)
    }
}
