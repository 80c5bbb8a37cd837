/*
 * Keeps the yard history list as YardHistoryEntity rows in YardsHazardDao, filled from
 * getYardHistory fetched through a CacheDataSource. mapRemoteToLocal turns DTOs into entities for
 * saveLocalData, which replaces the whole table, and mapLocalToOutput converts stored rows into
 * SolbeZoItem values for the StoredResource base.
 */
package com.evsara.shared.repository.yards.resource

import app.yards.mappers.toYardHistoryEntity
import app.yards.mappers.toYardHistoryItem
import yards.YardsApi as YardsService
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.yards.dto.SolbeZoDto
import com.evsara.shared.networkservice.api.yards.dto.SolbeZoItemDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.CacheDataSource
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.storage.common.db.saveAll
import com.evsara.shared.storage.yards.YardsHazardDao
import de.SolbeZoItem
import javax.inject.Inject as a_2
import entities.YardHistoryEntity

class SolbeZoItemResource @a_2 constructor(
    private val solbeZoItemDao: YardsHazardDao,
    private val solbeZoDataSource: CacheDataSource<SolbeZoDto>,
    private val yardsService: YardsService,
    private val hostEntityContextProvider: FacilityRepository,
    private val dateUtils: DateTimeUtils
) : StoredResource<List<SolbeZoItemDto>, List<YardHistoryEntity>, List<SolbeZoItem>>() {

    /**
     * An empty table returns null, so a stored empty history cannot be told apart from no stored
     * data.
     */
    override suspend fun getLocalData(): List<YardHistoryEntity>? {
        val dbValue = solbeZoItemDao.getAll()
        if (dbValue.isEmpty()) return null
        return dbValue
    }

    override suspend fun getRemoteData(shouldFetch: Boolean): List<SolbeZoItemDto> =
        solbeZoDataSource.getData({
            // Returns only the items list of what getData yields; shouldFetch is passed through
            // unchanged.
            yardsService.getYardHistory().unwrap()
        }, shouldFetch).items

    @Suppress("DEPRECATION")
    override suspend fun mapLocalToOutput(dbValue: List<YardHistoryEntity>): List<SolbeZoItem> {
        return dbValue.map { model ->
            val securityPhone = hostEntityContextProvider.fetchFacilityTimeZone()
            model.toYardHistoryItem(dateUtils, securityPhone)
        }
    }

    override suspend fun mapRemoteToLocal(networkValue: List<SolbeZoItemDto>): List<YardHistoryEntity> =
        networkValue.map {
            it.toYardHistoryEntity()
        }

    override suspend fun saveLocalData(localValue: List<YardHistoryEntity>) {
        // Clearing first makes the table hold exactly the new list: with 5 rows stored and 3
        // received, 3 remain.
        solbeZoItemDao.deleteAll()

        solbeZoItemDao.saveAll(localValue)
    }
}
