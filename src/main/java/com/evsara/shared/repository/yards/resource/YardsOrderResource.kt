/*
 * Provides one yard order, chosen by orderId, as a StoredResource: the entity stored under that id
 * in YardsOrderDao is the local copy, and getYardOrder supplies the remote one. The remote DTO
 * needs a storeHistoryItem to become a YardOrderEntity, which is saved as a single entity and
 * converted to YardOrder with the facility time zone.
 */
package com.evsara.shared.repository.yards.resource

import app.yards.mappers.toYardOrder
import app.yards.mappers.toYardOrderEntity
import yards.YardsApi as YardsService
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.yards.dto.GetYardsOrderRequestDto
import com.evsara.shared.networkservice.api.yards.dto.YardsOrderItemDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.storage.common.db.save
import com.evsara.shared.storage.yards.YardsOrderDao
import de.YardOrder
import javax.inject.Inject as a_2
import entities.YardOrderEntity

internal class YardsOrderResource @a_2 constructor(
    private val orderId: Int,
    private val yardsOrderDao: YardsOrderDao,
    private val yardsService: YardsService,
    private val hostEntityContextProvider: FacilityRepository,
    private val dateUtils: DateTimeUtils
) : StoredResource<YardsOrderItemDto, YardOrderEntity, YardOrder>() {

    override suspend fun getLocalData(): YardOrderEntity? {
       return yardsOrderDao.getById(orderId)
    }

    override suspend fun getRemoteData(shouldFetch: Boolean): YardsOrderItemDto =
        yardsService.getYardOrder(GetYardsOrderRequestDto(orderId)).unwrap()

    @Suppress("DEPRECATION")
    override suspend fun mapLocalToOutput(dbValue: YardOrderEntity): YardOrder {
        // The facility time zone is read once and passed to the mapper.
        val securityPhone = hostEntityContextProvider.fetchFacilityTimeZone()
        return dbValue.let { orderEntity ->
            orderEntity.toYardOrder(dateUtils, securityPhone)
        }
    }

    override suspend fun mapRemoteToLocal(networkValue: YardsOrderItemDto): YardOrderEntity {
        // A response whose storeHistoryItem is null throws IllegalStateException with this message
        // instead of producing an entity.
        return networkValue.storeHistoryItem?.toYardOrderEntity() ?: error("Unable to map yards store order")
    }

    override suspend fun saveLocalData(localValue: YardOrderEntity) {
        yardsOrderDao.save(localValue)
    }
}
