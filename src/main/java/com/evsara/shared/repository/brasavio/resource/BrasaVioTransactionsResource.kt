/*
 * Supplies the local and remote steps of a NetworkBoundResource for transaction lists. Stored
 * entities are read from the DAO, and remote transactions come through a facility cache data
 * source that wraps the gateway call. Remote items are converted to entities using the facility
 * time zone and facility id. Entities are then saved back to the DAO or mapped to domain objects.
 */
package com.evsara.shared.repository.brasavio.resource

import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.brasavio.dto.GetBrasaVioTransactionsRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioTransactionDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioTransactionsDto
import com.evsara.shared.networkservice.common.models.ApiResponse
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.storage.common.db.saveEntities
import golfcashdomain.BrasaVioTransaction
import golfcashentities.BrasaVioTransactionEntity
import golfcashmappers.toTransaction
import golfcashmappers.toTransactionDto
import golfcashnetwork.BrasaVioGateway
import golfcashstorage.BrasaVioTransactionsApi
import jj.a_2

class BrasaVioTransactionsResource @a_2 constructor(
    private val brasaVioTransactionDao: BrasaVioTransactionsApi,
    private val brasaVioService: BrasaVioGateway,
    private val brasaVioDataSource: FacilityCacheDataSource<List<BrasaVioTransactionDto>>,
    private val hostEntityContextProvider: FacilityRepository,
    private val dateUtils: DateTimeUtils,
) : NetworkBoundResource<List<BrasaVioTransactionEntity>, List<BrasaVioTransactionDto>, List<BrasaVioTransaction>>() {

    /**
     * Returns null instead of an empty list when nothing is stored, so an empty table counts as no
     * local data. Otherwise the entities come back newest first: timestamps 5, 9, 7 come back as
     * 9, 7, 5.
     */
    override suspend fun getLocalData(): List<BrasaVioTransactionEntity>? = brasaVioTransactionDao
        .getAll().takeIf { it.isNotEmpty() }?.sortedByDescending { it.timestamp }

    /**
     * Maps each entity one to one, keeping the input order.
     */
    override suspend fun mapLocalToDomain(input: List<BrasaVioTransactionEntity>): List<BrasaVioTransaction> =
        input.map { it.toTransactionDto() }

    /**
     * Asks for up to Int.MAX_VALUE items in a single call. Any response that is not
     * ApiResponse.Success, or a success without data or transactions, yields null. forceRefresh is
     * passed unchanged to the cache data source.
     */
    override suspend fun getRemoteData(forceRefresh: Boolean): List<BrasaVioTransactionDto>? =
        brasaVioDataSource.getData(
            request = {
                (brasaVioService.getTransactions(
                    getTransactionsRequestDto = GetBrasaVioTransactionsRequestDto(
                        limit = Int.MAX_VALUE
                    )
                ) as? ApiResponse.Success<BrasaVioTransactionsDto>)?.data?.transactions
            },
            forceRefresh = forceRefresh
        )

    override suspend fun mapRemoteToLocal(data: List<BrasaVioTransactionDto>): List<BrasaVioTransactionEntity> {
        // Fetched once before mapping, so every entity in the batch gets the same time zone. The
        // facility id is read again for each item.
        val hostFacilityPhone = hostEntityContextProvider.fetchFacilityTimeZone()
        // No sorting happens here, so the remote order is kept until getLocalData sorts on read.
        return data.map {
            it.toTransaction(
                dateUtils = dateUtils,
                hostFacilityPhone = hostFacilityPhone,
                guestFacilityId = hostEntityContextProvider.getFacilityId(),
            )
        }
    }

    override suspend fun saveToLocal(data: List<BrasaVioTransactionEntity>) {
        brasaVioTransactionDao.saveEntities(data)
    }
}
