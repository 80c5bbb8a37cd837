/*
 * Supplies notifications through the NetworkBoundResource hooks. The local side is the
 * notification DAO, and the remote side is a notifications API call wrapped in a facility cache.
 * Remote DTOs are mapped to entities, and stored entities are mapped to one NotificationDomain.
 * Saving replaces every stored notification with the converted list, so local reads show only the
 * most recent save.
 */
package com.evsara.shared.repository.notifications.resource

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.notifications.dto.NotificationDto
import com.evsara.shared.networkservice.api.notifications.dto.NotificationsDto
import com.evsara.shared.networkservice.api.notifications.dto.NotificationsRequestDto
import com.evsara.shared.networkservice.common.models.extractData
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.storage.common.db.insertNotifications
import com.evsara.shared.storage.notifications.NotificationDao
import app.notifications.api.NotificationsApi
import jj.a_2
import notificationentities.NotificationEntity
import notificationmappers.dtoToEntity
import notificationmappers.entitiesToDomainList
import notificationmodels.NotificationDomain

class NotificationsResource @a_2 constructor(
    private val notificationDao: NotificationDao,
    private val notificationsDataSource: FacilityCacheDataSource<NotificationsDto>,
    private val notificationService: NotificationsApi,
    private val dateUtils: DateTimeUtils
) : NetworkBoundResource<NotificationsDto, List<NotificationEntity>, NotificationDomain>() {

    override suspend fun loadLocal(): List<NotificationEntity>? {
        val entities = notificationDao.getAll()
        // An empty table is reported as null, so no stored rows and no local data look the same to
        // the base class.
        return entities.ifEmpty { null }
    }

    override suspend fun fetchRemote(forceRefresh: Boolean): NotificationsDto? {
        return notificationsDataSource.getData(
            function = {
                notificationService.getNotifications(
                    NotificationsRequestDto(perPage = Int.MAX_VALUE)
                ).extractData()
            },
            forceRefresh = forceRefresh,
        )
    }

    override suspend fun transformLocal(data: List<NotificationEntity>?): NotificationDomain? {
        return data?.entitiesToDomainList()
    }

    override suspend fun convertRemote(dto: NotificationsDto?): List<NotificationEntity> {
        // A null DTO or a null notifications list both become an empty list, so a save after such
        // a fetch clears the table.
        return dto?.notifications?.map { it.dtoToEntity(dateUtils) } ?: emptyList()
    }

    override suspend fun saveResult(data: List<NotificationEntity>?) {
        // Deleting first means notifications missing from the new result do not linger beside the
        // fresh ones.
        notificationDao.deleteAll()
        notificationDao.insertNotifications(data)
    }
}
