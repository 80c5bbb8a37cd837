/*
 * Keeps the yard events in YardEventsStorage and maps them to domain YardEvents through the
 * NetworkBoundResource steps. The backend answer goes through a CacheDataSource, so it is reused
 * within its cache period unless force is set.
 */
package com.evsara.shared.repository.yards.resource

import app.yards.mappers.toDomainYardEvents
import app.yards.mappers.toYardEvents
import com.evsara.shared.networkservice.api.yards.dto.YardEventsDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.CacheDataSource
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.storage.yards.YardEventsStorage
import de.YardEvent
import entities.YardEventEntity
import javax.inject.Inject
import yards.YardsApi

/**
 * The ways to earn yards, stored as a table that each remote result replaces.
 */
class YardEventsResource @Inject constructor(
    private val yardEventsStorage: YardEventsStorage,
    private val yardEventsDataSource: CacheDataSource<YardEventsDto>,
    private val yardsService: YardsApi
) : NetworkBoundResource<YardEventsDto, List<YardEventEntity>, List<YardEvent>>() {

    /**
     * An empty table becomes null, so it counts as having no local data.
     */
    override suspend fun loadLocal(): List<YardEventEntity>? =
        yardEventsStorage.getAll().takeIf { it.isNotEmpty() }

    /**
     * getData returns the cached answer while it is still fresh. Otherwise it calls getYardEvents
     * and stores the result; unwrap throws on failure.
     */
    override suspend fun fetchRemote(force: Boolean): YardEventsDto =
        yardEventsDataSource.getData({ yardsService.getYardEvents().unwrap() }, force)

    /**
     * Mapping happens only when local data is present; null stays null.
     */
    override suspend fun transformLocal(localData: List<YardEventEntity>?): List<YardEvent>? =
        localData?.toDomainYardEvents()

    /**
     * A missing yardEvents list becomes an empty list, so saving the result empties the table.
     */
    override suspend fun convertRemote(remoteData: YardEventsDto?): List<YardEventEntity>? =
        remoteData?.yardEvents.orEmpty().toYardEvents()

    /**
     * Null means there is nothing to store.
     */
    override suspend fun saveResult(localData: List<YardEventEntity>?) {
        val events = localData ?: return
        // Deleting first leaves only the events from the latest answer; an empty list leaves the
        // table empty.
        yardEventsStorage.deleteAll()
        yardEventsStorage.insertAll(events)
    }
}
