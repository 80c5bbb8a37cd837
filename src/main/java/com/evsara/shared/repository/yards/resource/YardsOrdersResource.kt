/*
 * Keeps the customer's yards store order history in YardsOrderDao and maps the rows to domain
 * YardOrders through the NetworkBoundResource steps. The backend answer goes through a
 * CacheDataSource, so within its period it is reused unless force is set. Order dates are
 * converted using the facility's time zone from FacilityRepository and DateTimeUtils.
 */
package com.evsara.shared.repository.yards.resource

import app.yards.mappers.toYardOrder
import app.yards.mappers.toYardOrderEntity
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.CacheDataSource
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.storage.yards.YardsOrderDao
import de.YardOrder
import entities.YardOrderEntity
import javax.inject.Inject
import yards.YardsApi

/**
 * The customer's yards store orders, stored as a table that each remote result replaces. Orders
 * without an item type are left out.
 */
class YardsOrdersResource @Inject constructor(
    private val yardsOrderDao: YardsOrderDao,
    private val hostEntityContextProvider: FacilityRepository,
    private val yardsStoreHistoryDataSource: CacheDataSource<YardsStoreHistoryDto>,
    private val yardsService: YardsApi,
    private val dateUtils: DateTimeUtils
) : NetworkBoundResource<YardsStoreHistoryDto, List<YardOrderEntity>, List<YardOrder>>() {

    /**
     * An empty table becomes null, so it counts as having no local data.
     */
    override suspend fun loadLocal(): List<YardOrderEntity>? =
        yardsOrderDao.getAll().takeIf { it.isNotEmpty() }

    /**
     * getData calls getYardOrderHistory only when the cached answer is missing, expired or force
     * is set; unwrap throws on failure.
     */
    override suspend fun fetchRemote(force: Boolean): YardsStoreHistoryDto =
        yardsStoreHistoryDataSource.getData({ yardsService.getYardOrderHistory().unwrap() }, force)

    /**
     * The conversion needs the facility's time zone, so mapping depends on FacilityRepository as
     * well as the stored rows.
     */
    override suspend fun transformLocal(localData: List<YardOrderEntity>?): List<YardOrder>? {
        // The time zone is read before the null check, so it is requested even when there is no
        // local data.
        val timezone = hostEntityContextProvider.fetchFacilityTimeZone()
        return localData?.map { it.toYardOrder(dateUtils, timezone) }
    }

    /**
     * A missing items list gives an empty list. mapNotNull drops every item whose mapping returns
     * null, so the result can be shorter than the answer.
     */
    override suspend fun convertRemote(remoteData: YardsStoreHistoryDto?): List<YardOrderEntity>? =
        remoteData?.items.orEmpty().mapNotNull { it.toYardOrderEntity() }

    /**
     * Null means there is nothing to store.
     */
    override suspend fun saveResult(localData: List<YardOrderEntity>?) {
        val orders = localData ?: return
        // Deleting before inserting leaves the table holding only the orders from the latest
        // answer.
        yardsOrderDao.deleteAll()
        yardsOrderDao.insertAll(orders)
    }
}
